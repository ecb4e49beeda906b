package com.syrovio.app;

import static com.syrovio.app.Looping.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.ads.AdView;
import com.syrovio.app.Ui.Activities.AddLink;
import com.syrovio.app.Ui.Activities.AllLists;
import com.syrovio.app.Ui.Activities.Frags;
import com.syrovio.app.Ui.Activities.MatchDetails;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.Duration;

import javax.imageio.ImageIO;

import mockwebserver3.MockResponse;
import mockwebserver3.MockWebServer;
import okio.Buffer;
import unnamed.AddLinkFragment;
import unnamed.FragmentLoader;
import unnamed.PlayerFragment;
import unnamed.PrefsEditor;

// The screens after the start, each opened with the Intent the app builds. The hidden extra,
// preference and map keys are blank here, so each input goes under "" as the code reads it.
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    @After
    public void clearMatch() {
        // matchData is static and would carry values into the next test.
        MatchDetails.matchData.clear();
    }

    // Runs the main looper until the condition holds (work handed back from worker threads).
    // Lets the screen draw its frames for a second, so that its animations run to their end.
    private static void frames(Activity activity) {
        // The decor view must already be laid out: Bitmap.createBitmap throws on a zero width or
        // height.
        View root = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        // 60 frames of 17 ms is about one second at 60 frames a second; drawing each frame lets
        // animations advance.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
            root.draw(canvas);
        }
    }

    private static <T extends View> T view(Activity activity, int id) {
        return activity.findViewById(id);
    }

    // AllLists with the mode flag asks the server (the preference) for its categories; while it
    // has not answered, the tabs are hidden and the progress shows.
    @Test
    public void allListsOpensWithTabsHiddenAndProgressShowing() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            server.start();
            // The categories request goes to the local server, which is given no responses.
            new PrefsEditor(context).putString("", server.url("/").toString());
            Intent intent = new Intent(context, AllLists.class).putExtra("", true);
            AllLists lists = Robolectric.buildActivity(AllLists.class, intent).setup().get();
            // Tabs stay hidden and the progress shows until the server answers.
            assertEquals(View.GONE, lists.tabLayout.getVisibility());
            assertEquals(View.VISIBLE, lists.progressBar.getVisibility());
            assertFalse(lists.isFinishing());
        }
    }

    // A value that is no time: names and scores show it, both logos load from it, the start
    // reads as the epoch so the result shows; back closes the screen and clears the match.
    @Test
    public void matchDetailsShowsMapValuesAndResultThenBackCloses() throws Exception {
        // A valid 4×4 PNG, so the image loader can decode a logo.
        BufferedImage image = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        try (MockWebServer server = new MockWebServer()) {
            // Two responses, one for each logo request.
            for (int i = 0; i < 2; i++) {
                server.enqueue(new MockResponse.Builder().body(new Buffer().write(png.toByteArray())).build());
            }
            server.start();
            String logo = server.url("/logo.png").toString();
            // Every field is read from the blank key, so names, scores, logos and start all get
            // this URL. Since it is not a number, the start reads as the epoch.
            MatchDetails.matchData.put("", logo);
            MatchDetails match = Robolectric.buildActivity(MatchDetails.class,
                    new Intent(context, MatchDetails.class)).setup().get();
            for (int id : new int[]{R.id.leftTeamName, R.id.rightTeamName, R.id.homeScore, R.id.awayScore}) {
                assertEquals(logo, ((TextView) view(match, id)).getText().toString());
            }
            assertEquals(View.VISIBLE, view(match, R.id.mainResult).getVisibility());
            assertEquals(View.GONE, view(match, R.id.matchDateAndTime).getVisibility());
            ImageView left = view(match, R.id.leftTeamLogo);
            ImageView right = view(match, R.id.rightTeamLogo);
            // Logos load off the main thread.
            idleUntil(() -> left.getDrawable() != null && right.getDrawable() != null);
            // Exactly two requests: one per logo, with no retries.
            assertEquals(2, server.getRequestCount());

            view(match, R.id.back).performClick();
            assertTrue(match.isFinishing());
            // Back also empties the static match map.
            assertTrue(MatchDetails.matchData.isEmpty());
        }
    }

    // A start a day ahead: the result hides, the date and countdown show, and the timer counts
    // the hours left.
    @Test
    public void matchDetailsWithFutureStartShowsCountdown() {
        // The L makes the product a long: 86,400,000 ms ahead.
        MatchDetails.matchData.put("", String.valueOf(System.currentTimeMillis() + 24 * 3600 * 1000L));
        MatchDetails match = Robolectric.buildActivity(MatchDetails.class,
                new Intent(context, MatchDetails.class)).setup().get();
        assertEquals(View.GONE, view(match, R.id.mainResult).getVisibility());
        assertEquals(View.VISIBLE, view(match, R.id.matchDateAndTime).getVisibility());
        // Setup takes a moment, so the hours left read as 23, not 24.
        assertTrue(((TextView) view(match, R.id.matchDate)).getText().toString().startsWith("23"));
    }

    // No link preference: the link entries are hidden; the add-link form shows its fields and
    // options.
    @Test
    public void addLinkHidesEntriesWithoutLinkAndShowsForm() {
        // No link preference is set, so the link entries stay hidden.
        AddLink addLink = Robolectric.buildActivity(AddLink.class, new Intent(context, AddLink.class)).setup().get();
        for (View entry : new View[]{addLink.whatsappView, addLink.telegramView, addLink.websiteView,
                addLink.tiktokView, addLink.shareView, addLink.privacyView}) {
            assertEquals(View.GONE, entry.getVisibility());
        }
        assertEquals(View.VISIBLE, addLink.languageView.getVisibility());
        Fragment fragment = addLink.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(fragment instanceof AddLinkFragment);
        AddLinkFragment form = (AddLinkFragment) fragment;
        for (View field : new View[]{form.linkInput, form.userAgentInput, form.refererInput, form.saveButton,
                form.m3uCheckBox, form.exoPlayerCheckBox, form.webPlayerCheckBox}) {
            // isShown needs the view and all its parents to be visible.
            assertTrue(field.isShown());
        }
    }

    // A link preference: the drawer opens from its button, an entry opens the link and closes
    // the drawer.
    @Test
    public void addLinkDrawerOpensEntryLinkAndCloses() {
        String link = "https://example.org/channel";
        new PrefsEditor(context).putString("", link);
        AddLink addLink = Robolectric.buildActivity(AddLink.class, new Intent(context, AddLink.class)).setup().get();
        assertEquals(View.VISIBLE, addLink.whatsappView.getVisibility());

        addLink.openDrawerButton.performClick();
        // The drawer slides open; drawing the frames lets the slide finish before the check.
        frames(addLink);
        assertTrue(addLink.drawerLayout.isDrawerOpen(GravityCompat.START));

        addLink.whatsappView.performClick();
        frames(addLink);
        // The entry starts an activity whose data is the saved link.
        assertEquals(Uri.parse(link), shadowOf(addLink).getNextStartedActivity().getData());
        assertFalse(addLink.drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    // The player type: the player fragment and no banner; picture-in-picture hides the player
    // controls and leaving it brings them back.
    @Test
    public void fragsShowsPlayerAndPipHidesAndRestoresControls() {
        Intent intent = new Intent(context, Frags.class).putExtra("", FragmentLoader.PLAYER_TYPE);
        Frags frags = Robolectric.buildActivity(Frags.class, intent).setup().get();
        // The player type shows no banner.
        assertEquals(View.GONE, view(frags, R.id.ad_view).getVisibility());
        Fragment fragment = frags.getSupportFragmentManager().findFragmentByTag(FragmentLoader.PLAYER_TAG);
        assertTrue(fragment instanceof PlayerFragment);
        PlayerFragment player = (PlayerFragment) fragment;
        assertNotNull(player.playerView);
        // The controls are shown first, so hiding them in picture-in-picture can be seen.
        player.playerView.showController();
        frames(frags);
        assertTrue(player.playerView.isControllerFullyVisible());

        frags.enterPip();
        assertTrue(frags.isInPictureInPictureMode());
        // The mode change is delivered by hand so that the screen's handler runs.
        frags.onPictureInPictureModeChanged(true, frags.getResources().getConfiguration());
        frames(frags);
        assertFalse(player.playerView.isControllerFullyVisible());
        frags.onPictureInPictureModeChanged(false, frags.getResources().getConfiguration());
        frames(frags);
        assertTrue(player.playerView.isControllerFullyVisible());
        // The progress placeholder is visible again after leaving picture-in-picture.
        assertEquals(View.VISIBLE, player.progressPlaceholder.getVisibility());
    }

    // Any other type: the add-link form and a banner in the ad area (ad unit from the preference).
    @Test
    public void fragsShowsAddLinkFormWithBanner() {
        // The banner's ad unit is read from this preference.
        new PrefsEditor(context).putString("", "banner-unit");
        // "m3u" is simply any type other than PLAYER_TYPE.
        Intent intent = new Intent(context, Frags.class).putExtra("", "m3u");
        Frags frags = Robolectric.buildActivity(Frags.class, intent).setup().get();
        assertTrue(frags.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof AddLinkFragment);
        ViewGroup ads = view(frags, R.id.ad_view);
        assertEquals(View.VISIBLE, ads.getVisibility());
        // The banner is the first child of the ad area.
        assertTrue(ads.getChildAt(0) instanceof AdView);
    }
}
