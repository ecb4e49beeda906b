package com.syrovio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.firebase.messaging.RemoteMessage;
import com.syrovio.app.Services.CastOptionsProvider;
import com.syrovio.app.Services.FireNotifs;
import com.syrovio.app.Services.MyOptionsProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private final Context context = ApplicationProvider.getApplicationContext();
    private final NotificationManager notifications = context.getSystemService(NotificationManager.class);

    @Test
    public void startCreatesChannelAndCastContextWithManifestProvider() {
        // Robolectric builds the application class the manifest names, so App's startup has
        // already run.
        assertTrue(context instanceof App);
        // Startup creates exactly one notification channel, at the highest importance.
        assertEquals(1, notifications.getNotificationChannels().size());
        assertEquals(NotificationManager.IMPORTANCE_MAX, notifications.getNotificationChannels().get(0).getImportance());
        // The shared CastContext takes its options from the provider the manifest names, so these
        // values prove which provider that is.
        CastOptions options = CastContext.getSharedInstance(context).getCastOptions();
        // The receiver id is compared exactly as the provider returns it, trailing newline
        // included.
        assertEquals("DBBbMnIOHPY=\n", options.getReceiverApplicationId());
        assertFalse(options.getCastMediaOptions().getMediaSessionEnabled());
    }

    @Test
    public void myOptionsProviderGivesReceiverAndMediaOptionsWithoutNotification() {
        CastOptions options = new MyOptionsProvider().getCastOptions(context);
        assertNull(options.getCastMediaOptions().getNotificationOptions());
        assertEquals("com.google.android.gms.cast.framework.media.MediaIntentReceiver",
                options.getCastMediaOptions().getMediaIntentReceiverClassName());
        assertTrue(new MyOptionsProvider().getAdditionalSessionProviders(context).isEmpty());
    }

    @Test
    public void castOptionsProviderOpensTheHostActivityFromNotificationAndController() {
        CastOptions options = new CastOptionsProvider().getCastOptions(context);
        String target = options.getCastMediaOptions().getNotificationOptions().getTargetActivityClassName();
        // The target must name a class that loads and is an Activity; classNamed fails the test if
        // it does not load.
        assertTrue(android.app.Activity.class.isAssignableFrom(classNamed(target)));
        assertEquals(target, options.getCastMediaOptions().getExpandedControllerActivityClassName());
    }

    private static Class<?> classNamed(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void pushWithNotificationPostsTitleAndBody() {
        Bundle data = new Bundle();
        // "gcm.n.e" set to "1" marks a notification message, so RemoteMessage.getNotification()
        // gives the title and body below.
        data.putString("gcm.n.e", "1");
        data.putString("gcm.n.title", "Kick-off");
        data.putString("gcm.n.body", "The match starts now");
        Robolectric.buildService(FireNotifs.class).create().get().onMessageReceived(new RemoteMessage(data));
        // FireNotifs posts under id 1.
        Notification posted = shadowOf(notifications).getNotification(1);
        assertEquals("Kick-off", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("The match starts now", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void pushWithoutNotificationPostsNothing() {
        Bundle data = new Bundle();
        // A data-only message without gcm.n keys, so getNotification() returns null.
        data.putString("score", "2-1");
        Robolectric.buildService(FireNotifs.class).create().get().onMessageReceived(new RemoteMessage(data));
        assertEquals(0, shadowOf(notifications).size());
    }
}
