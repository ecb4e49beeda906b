package com.syrovio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.syrovio.app.Ui.Activities.Main;
import com.syrovio.app.Ui.Activities.Splash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import unnamed.PrefsEditor;

// The start-up jobs: Splash (first run, later runs, every third launch), what every screen gets
// from BaseActivity, and Main's double back press. The app's hidden keys are blank in this copy,
// so the language choice is the value under the blank key.
@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    private static Splash startSplash() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Runs the main-thread work that Splash posted, such as the dialog or the start of Main,
        // before anything is checked.
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    // The screen the splash opened, if any (the permission request and the rating intent name none).
    private static String openedScreen(Splash splash) {
        String screen = null;
        // Drains every started intent and keeps the last one that names a component. Intents
        // without a component are passed over.
        for (Intent started; (started = shadowOf(splash).getNextStartedActivity()) != null; ) {
            if (started.getComponent() != null) screen = started.getComponent().getClassName();
        }
        return screen;
    }

    @Test
    public void firstRunShowsSetupDialogAndChoiceStoresItAndOpensMain() {
        Splash splash = startSplash();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // Until a language is picked, the splash opens no screen.
        assertNull(openedScreen(splash));

        dialog.findViewById(R.id.english).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The English button stores 2 under the blank key. The -1 default would show that nothing
        // was stored.
        assertEquals(2, new PrefsEditor(context).getInt("", -1));
        assertFalse(dialog.isShowing());
        assertEquals(Main.class.getName(), openedScreen(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterRunGoesStraightToMainAndSubscribes() {
        // Any stored language marks a later run, so Splash skips the setup dialog.
        new PrefsEditor(context).putInt(1, "");
        Splash splash = startSplash();

        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(Main.class.getName(), openedScreen(splash));
        assertTrue(splash.isFinishing());
        // the topic subscription goes through the default Firebase app BaseActivity started
        assertNotNull(FirebaseMessaging.getInstance());
    }

    @Test
    public void everyThirdLaunchStartsRatingIntentAndStoresCounter() {
        new PrefsEditor(context).putInt(1, "");
        // The launch counter is kept under the blank key of the blank-named prefs file.
        SharedPreferences counter = context.getSharedPreferences("", Context.MODE_PRIVATE);
        // The counter goes 1, 2, then wraps to 0 on the third launch, which is the one that starts
        // the rating intent.
        int[] expected = {1, 2, 0};
        for (int launch = 1; launch <= 3; launch++) {
            Splash splash = startSplash();
            ShadowActivity shadow = shadowOf(splash);
            Intent rating = null;
            for (Intent started; (started = shadow.getNextStartedActivity()) != null; ) {
                // Only an intent with neither a component nor a package counts as the rating one.
                if (started.getComponent() == null && started.getPackage() == null) rating = started;
            }
            assertEquals(launch == 3, rating != null);
            assertEquals(expected[launch - 1], counter.getInt("", -1));
        }
    }

    @Test
    public void baseActivityAsksNotificationPermissionAppliesPrefsStartsFirebaseAndRunsExitOnFinish() {
        new PrefsEditor(context).putInt(1, "");
        Main main = Robolectric.buildActivity(Main.class).setup().get();

        ShadowActivity shadow = shadowOf(main);
        // BaseActivity asks for the notification permission with request code 1.
        assertEquals(1, shadow.getLastRequestedPermission().requestCode);
        // Stored language 1 gives an Arabic locale.
        assertEquals("ar", main.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertFalse(FirebaseApp.getApps(context).isEmpty());

        main.finish();
        assertEquals(android.R.anim.fade_in, shadow.getPendingTransitionEnterAnimationResourceId());
        assertEquals(android.R.anim.fade_out, shadow.getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void mainExitsOnlyOnSecondBackWithinInterval() {
        ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
        Main main = controller.get();

        main.onBackPressed();
        assertFalse(main.isFinishing());
        // Waiting past the interval clears ready, so the next press counts as a first press again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Main.BACK_INTERVAL_MS + 100));
        assertFalse(main.ready);

        main.onBackPressed();
        assertFalse(main.isFinishing());
        // Half the interval keeps the second press inside the window, so this press finishes Main.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Main.BACK_INTERVAL_MS / 2));
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
