package com.syrovio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.media3.common.MediaItem;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.syrovio.app.Ui.Activities.AllLists;
import com.syrovio.app.Ui.Activities.Frags;
import com.syrovio.app.Ui.Activities.MatchDetails;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import mockwebserver3.MockResponse;
import mockwebserver3.MockWebServer;
import mockwebserver3.RecordedRequest;
import unnamed.DelayedAction;
import unnamed.FragmentLoader;
import unnamed.PlayerFragment;
import unnamed.PrefsEditor;

// The match details page and the player, served from a local server. Hidden extra, preference
// and map keys are blank, so each input goes under "" as the code reads it.
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    private static final String PLAYLIST = "#EXTM3U\n#EXT-X-TARGETDURATION:4\n#EXT-X-MEDIA-SEQUENCE:1\n"
            + "#EXTINF:4.0,\nseg1.ts\n";

    private final Context context = ApplicationProvider.getApplicationContext();

    @After
    public void clear() {
        MatchDetails.matchData.clear();
        MatchDetails.matchCache.clear();
    }

    private static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    // The details page address (a format taking the language) comes in the extra; the page is
    // fetched in the saved language, the wait ends and the details become the pager's tabs.
    @Test
    public void matchDetailsLoadsPageIntoTabs() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse.Builder().body("<html><body><p>match</p></body></html>").build());
            server.start();
            Intent intent = new Intent(context, MatchDetails.class).putExtra("", server.url("/match/%s").toString());
            MatchDetails match = Robolectric.buildActivity(MatchDetails.class, intent).setup().get();
            TabLayout tabs = match.findViewById(R.id.tabLayout);
            ViewPager2 pager = match.findViewById(R.id.viewPager);
            idleUntil(() -> pager.getAdapter() != null);
            assertEquals("/match/en", server.takeRequest().getUrl().encodedPath());
            assertTrue(!match.loadingDialog.isShowing());
            assertEquals(View.VISIBLE, tabs.getVisibility());
            assertEquals(MatchDetails.matchCache.size(), pager.getAdapter().getItemCount());
            assertEquals(MatchDetails.matchCache.size(), tabs.getTabCount());
        }
    }

    // Watch opens the channel lists.
    @Test
    public void matchDetailsWatchOpensLists() {
        MatchDetails match = Robolectric.buildActivity(MatchDetails.class,
                new Intent(context, MatchDetails.class)).setup().get();
        match.findViewById(R.id.watch).performClick();
        assertEquals(AllLists.class.getName(), shadowOf(match).getNextStartedActivity().getComponent().getClassName());
    }

    private PlayerFragment openPlayer(String url) {
        Intent intent = new Intent(context, Frags.class).setData(Uri.parse(url));
        Frags frags = Robolectric.buildActivity(Frags.class, intent).setup().get();
        return (PlayerFragment) frags.getSupportFragmentManager().findFragmentByTag(FragmentLoader.PLAYER_TAG);
    }

    // A link with no resolver keys goes to the web player: the player hides and the page loads.
    @Test
    public void playerLinkOpensWebFallback() throws Exception {
        String url = "http://127.0.0.1:9/page.html";
        PlayerFragment player = openPlayer(url);
        WebView web = player.webView;
        idleUntil(() -> url.equals(shadowOf(web).getLastLoadedUrl()));
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.GONE, player.playerView.getVisibility());
        assertTrue(web.getSettings().getJavaScriptEnabled());
    }
}
