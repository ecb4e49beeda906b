package com.syrovio.app;

import static com.syrovio.app.Looping.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import androidx.media3.common.MediaItem;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.alravo.sdk.AlraVo;
import com.google.android.material.tabs.TabLayout;
import com.syrovio.app.Ui.Activities.Frags;
import com.syrovio.app.Ui.Activities.MatchDetails;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import mockwebserver3.Dispatcher;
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
    /**
     * The smallest complete HLS playlist: one 4-second segment, and ENDLIST so it is not live. The
     * segment name is relative, so it resolves to /live/seg1.ts beside /live/index.m3u8.
     */
    private static final String PLAYLIST = "#EXTM3U\n#EXT-X-TARGETDURATION:4\n#EXT-X-MEDIA-SEQUENCE:1\n"
            + "#EXTINF:4.0,\nseg1.ts\n#EXT-X-ENDLIST\n";

    private final Context context = ApplicationProvider.getApplicationContext();

    @After
    public void clear() {
        // These maps are static and outlive each activity, so they are emptied to keep tests
        // apart.
        MatchDetails.matchData.clear();
        MatchDetails.matchCache.clear();
    }

    // The details page address (a format taking the language) comes in the extra; the page is
    // fetched in the saved language, the wait ends and the details become the pager's tabs.
    @Test
    public void matchDetailsLoadsPageIntoTabs() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse.Builder().body("<html><body><p>match</p></body></html>").build());
            server.start();
            // The %s is filled with the language, so the request path shows which language was
            // used.
            Intent intent = new Intent(context, MatchDetails.class).putExtra("", server.url("/match/%s").toString());
            MatchDetails match = Robolectric.buildActivity(MatchDetails.class, intent).setup().get();
            TabLayout tabs = match.findViewById(R.id.tabLayout);
            ViewPager2 pager = match.findViewById(R.id.viewPager);
            // The adapter is only set once the page has been fetched off the main thread.
            idleUntil(() -> pager.getAdapter() != null);
            // The single request must have "%s" replaced by "en".
            assertEquals("/match/en", server.takeRequest().getUrl().encodedPath());
            assertTrue(!match.loadingDialog.isShowing());
            assertEquals(View.VISIBLE, tabs.getVisibility());
            // One page and one tab for each cached detail entry.
            assertEquals(MatchDetails.matchCache.size(), pager.getAdapter().getItemCount());
            assertEquals(MatchDetails.matchCache.size(), tabs.getTabCount());
        }
    }

    /**
     * Kept so tests can drive the lifecycle, as pauseSavesPosition does, and read the activity.
     */
    private ActivityController<Frags> frags;

    /**
     * The page address only needs to be a link; tests that need real responses pass their own
     * server's URL through DelayedAction.
     */
    private PlayerFragment openPlayer(String url) {
        Intent intent = new Intent(context, Frags.class).setData(Uri.parse(url));
        frags = Robolectric.buildActivity(Frags.class, intent).setup();
        return (PlayerFragment) frags.get().getSupportFragmentManager().findFragmentByTag(FragmentLoader.PLAYER_TAG);
    }

    private MockWebServer hlsServer() throws Exception {
        MockWebServer server = new MockWebServer();
        // The HLS content type on the single queued response makes the player treat the body as a
        // playlist.
        server.enqueue(new MockResponse.Builder().addHeader("Content-Type", "application/vnd.apple.mpegurl")
                .body(PLAYLIST).build());
        server.start();
        return server;
    }

    // Links found for a page become the server row: one button each, labelled from its map and
    // tagged with its place. (Choosing one stops at the selected colour, a hidden string.)
    @Test
    public void serverListShowsOneButtonPerServer() {
        PlayerFragment player = openPlayer("http://127.0.0.1:9/page.html");
        List servers = new ArrayList();
        for (String page : new String[]{"http://127.0.0.1:9/one.html", "http://127.0.0.1:9/two.html"}) {
            HashMap server = new HashMap();
            server.put("", page);
            servers.add(server);
        }
        // The call is made as if the resolver had found these pages.
        new DelayedAction(player).onLinksFound(servers);
        assertEquals(2, player.serversLayout.getChildCount());
        // The label comes from the blank map key, so it equals the page address.
        assertEquals("http://127.0.0.1:9/two.html", player.serverButtons[1].getText().toString());
        // The tag is the button's index, compared here as a boxed Integer.
        assertEquals(1, player.serverButtons[1].getTag());
    }

    // A single link plays at once, with no server row.
    @Test
    public void singleServerLoadsAtOnce() throws Exception {
        PlayerFragment player = openPlayer("http://127.0.0.1:9/page.html");
        String page = "http://127.0.0.1:9/one.html";
        HashMap server = new HashMap();
        server.put("", page);
        new DelayedAction(player).onLinksFound(new ArrayList(List.of(server)));
        // With a single link no server row is built.
        assertEquals(0, player.serversLayout.getChildCount());
        WebView web = player.webView;
        // The page load is posted to the main looper, so the test waits for it.
        idleUntil(() -> page.equals(shadowOf(web).getLastLoadedUrl()));
    }

    // A resolved HLS address plays in the native player: the playlist is asked for with the
    // server's headers and the user agent from the settings.
    @Test
    public void resolvedHlsStreamLoadsWithHeadersAndUserAgent() throws Exception {
        try (MockWebServer server = hlsServer()) {
            // The user agent is read from this preference when the stream loads.
            new PrefsEditor(context).putString("", "PlayerTest/1.0");
            PlayerFragment player = openPlayer("http://127.0.0.1:9/page.html");
            HashMap headers = new HashMap();
            headers.put("Referer", "http://referer.test/");
            String url = server.url("/live/index.m3u8").toString();
            new DelayedAction(player).onResolved(url, headers);

            // Ten seconds at most, so a stream that never loads fails the test instead of hanging
            // it; takeRequest returns null on timeout.
            RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
            assertNotNull(request);
            assertEquals("/live/index.m3u8", request.getUrl().encodedPath());
            assertEquals("http://referer.test/", request.getHeaders().get("Referer"));
            assertEquals("PlayerTest/1.0", request.getHeaders().get("User-Agent"));
            MediaItem item = player.exoPlayer.getCurrentMediaItem();
            assertEquals(Uri.parse(url), item.localConfiguration.uri);
            assertTrue(player.exoPlayer.getPlayWhenReady());
            assertEquals(View.VISIBLE, player.playerView.getVisibility());
            // The view must hold this very player instance, not another one.
            assertTrue(player.playerView.getPlayer() == player.exoPlayer);
        }
    }

    // The P2P header: the player is handed the engine's local proxy address for the stream, and
    // the engine fetches the playlist and segments from the origin with the server's headers
    // (the origin answers only with its Referer) and is told how much the player holds.
    @Test
    public void p2pStreamPlaysThroughEngineProxy() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
            // Every request is recorded. A missing Referer gets 403 and an empty body, so any
            // engine request sent without the server's headers stops the stream.
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    requests.add(request);
                    boolean allowed = "http://referer.test/".equals(request.getHeaders().get("Referer"));
                    return new MockResponse.Builder().code(allowed ? 200 : 403).body(allowed ? PLAYLIST : "").build();
                }
            });
            server.start();
            PlayerFragment player = openPlayer("http://127.0.0.1:9/page.html");
            HashMap headers = new HashMap();
            // The blank key set to "1" marks the stream for the P2P engine.
            headers.put("", "1");
            headers.put("Referer", "http://referer.test/");
            String url = server.url("/live/index.m3u8").toString();
            new DelayedAction(player).onResolved(url, headers);

            Uri loaded = player.exoPlayer.getCurrentMediaItem().localConfiguration.uri;
            assertEquals("127.0.0.1", loaded.getHost());
            // A loopback host on another port is the engine's proxy, not the origin.
            assertTrue(loaded.getPort() != server.getPort());
            assertEquals("/live/index.m3u8", loaded.getPath());
            // A segment request shows the engine has read the playlist and is fetching media.
            idleUntil(() -> requests.stream().anyMatch(r -> r.getUrl().encodedPath().equals("/live/seg1.ts")));
            assertEquals("/live/index.m3u8", requests.get(0).getUrl().encodedPath());
            for (RecordedRequest request : requests) {
                assertEquals("http://referer.test/", request.getHeaders().get("Referer"));
            }
            // The engine reads the player's buffered time through this interactor.
            assertEquals(Long.valueOf(player.exoPlayer.getTotalBufferedDuration()),
                    AlraVo.getInstance().config.getPlayerInteractor().onBufferedDuration());
        }
    }

    // Pausing the screen keeps the position and the length of the stream under the link.
    @Test
    public void pauseSavesPosition() throws Exception {
        try (MockWebServer server = hlsServer()) {
            PlayerFragment player = openPlayer("http://127.0.0.1:9/page.html");
            new DelayedAction(player).onResolved(server.url("/live/index.m3u8").toString(), new HashMap());
            // Waiting for the playlist request means the media item is loaded before the pause.
            server.takeRequest(10, TimeUnit.SECONDS);
            frags.pause();
            long position = player.exoPlayer.getCurrentPosition();
            assertEquals(position, player.resumePosition);
            // Position and duration are joined as text under the link: 1500 and 4000 give
            // "15004000".
            assertEquals("" + position + player.exoPlayer.getDuration(),
                    player.analyticsStore.getString(player.referrerUrl, null));
        }
    }

    // A link with no resolver keys goes to the web player: the player hides and the page loads.
    @Test
    public void playerLinkOpensWebFallback() throws Exception {
        String url = "http://127.0.0.1:9/page.html";
        PlayerFragment player = openPlayer(url);
        WebView web = player.webView;
        // No resolver keys are in this link, so the page goes straight to the web view.
        idleUntil(() -> url.equals(shadowOf(web).getLastLoadedUrl()));
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.GONE, player.playerView.getVisibility());
        assertTrue(web.getSettings().getJavaScriptEnabled());
    }

    // Volume mutes the player and swaps its icon; ratio steps the resize mode; fullscreen turns
    // the screen between landscape and portrait.
    @Test
    public void controlsChangeVolumeRatioAndOrientation() throws Exception {
        try (MockWebServer server = hlsServer()) {
            PlayerFragment player = openPlayer("http://127.0.0.1:9/page.html");
            new DelayedAction(player).onResolved(server.url("/live/index.m3u8").toString(), new HashMap());
            // Full volume before the click, 0 after it.
            assertEquals(1f, player.exoPlayer.getVolume(), 0f);
            player.volumeButton.performClick();
            assertEquals(0f, player.exoPlayer.getVolume(), 0f);
            assertEquals(R.drawable.ic_volume_off, shadowOf(player.volumeButton.getDrawable()).getCreatedFromResId());

            assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FIT, player.playerView.getResizeMode());
            player.ratioButton.performClick();
            assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FILL, player.playerView.getResizeMode());

            // The player opens in landscape, and the fullscreen button turns it to portrait.
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, frags.get().getRequestedOrientation());
            player.fullscreenButton.performClick();
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, frags.get().getRequestedOrientation());
        }
    }

    // The track buttons open the track choice for the running player.
    @Test
    public void trackButtonOpensTrackDialog() throws Exception {
        try (MockWebServer server = hlsServer()) {
            PlayerFragment player = openPlayer("http://127.0.0.1:9/page.html");
            new DelayedAction(player).onResolved(server.url("/live/index.m3u8").toString(), new HashMap());
            player.audioSettingsButton.performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertNotNull(dialog);
            assertTrue(dialog.isShowing());
        }
    }

    // The cast button opens the device dialog and binds the UPnP service for discovery.
    @Test
    public void castButtonOpensDeviceDialog() {
        PlayerFragment player = openPlayer("http://127.0.0.1:9/page.html");
        player.casterButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.deviceListView));
        // Exactly one binding, the UPnP service used for device discovery.
        assertEquals(1, shadowOf((Application) context).getBoundServiceConnections().size());
    }

    // The speed button opens the speed list with its six entries.
    @Test
    public void speedButtonOpensSpeedList() {
        PlayerFragment player = openPlayer("http://127.0.0.1:9/page.html");
        player.speedButton.performClick();
        assertTrue(player.speedPopup.isShowing());
        // The list holds exactly six speed entries.
        assertEquals(6, player.speedList.getAdapter().getCount());
    }
}
