package com.syrovio.app;

import static com.syrovio.app.Looping.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.ads.AdView;
import com.syrovio.app.Ui.Activities.AllLists;
import com.syrovio.app.Ui.Activities.Frags;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;

import javax.imageio.ImageIO;

import mockwebserver3.Dispatcher;
import mockwebserver3.MockResponse;
import mockwebserver3.MockWebServer;
import mockwebserver3.RecordedRequest;
import okio.Buffer;
import unnamed.AdmobAdLoader;
import unnamed.PrefsEditor;

// The list screen's jobs, from its start with the Intent the app builds. Hidden extra, preference
// and map keys are blank, so every input goes under "" as the code reads it: the server's base
// URL, the logo URL, the banner unit and the ad order are one preference.
@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    private final Context context = ApplicationProvider.getApplicationContext();
    private final MockWebServer server = new MockWebServer();
    /**
     * Volatile because the dispatcher thread reads it while the test thread swaps in the second
     * reply.
     */
    private volatile String reply = "[]";

    @After
    public void stop() {
        AllLists.showAdOnOpen = false;
        server.close();
    }

    // Serves the current reply to every request (the logo, read under the same blank key, asks
    // the server too), and starts the screen in its server mode with the server as the base URL.
    private AllLists openServerList(String firstReply) throws Exception {
        reply = firstReply;
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse.Builder().body(reply).build();
            }
        });
        server.start();
        new PrefsEditor(context).putString("", server.url("/").toString());
        // true under the blank key is the server mode extra.
        Intent intent = new Intent(context, AllLists.class).putExtra("", true);
        return Robolectric.buildActivity(AllLists.class, intent).setup().get();
    }

    private static View card(AllLists lists, int position) {
        RecyclerView recycler = lists.recyclerView;
        // An exact 1080 x 1920 measure and layout makes the recycler bind its view holders.
        // Without it, findViewHolderForAdapterPosition finds none.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        // Joins the text of every view inside, in child order.
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    // The server's list fills the grid: one card per entry with its name, as many columns as
    // item widths fit the screen; the progress and the "no channels" text go.
    @Test
    public void serverListFillsTheGrid() throws Exception {
        AllLists lists = openServerList("[{\"\":\"One\"},{\"\":\"Two\"},{\"\":\"Three\"}]");
        idleUntil(() -> lists.items.size() == 3);
        assertEquals(View.VISIBLE, lists.recyclerView.getVisibility());
        assertEquals(View.GONE, lists.progressBar.getVisibility());
        assertEquals(View.GONE, lists.primaryText.getVisibility());
        assertEquals(3, lists.recyclerView.getAdapter().getItemCount());
        // The expected span count is screen width over item width, rounded, with at least one
        // column. For example, 1080 px over 400 px items is 2.7, which gives 3.
        float width = context.getResources().getDisplayMetrics().widthPixels
                / context.getResources().getDimension(R.dimen.channel_item_width);
        assertEquals(Math.max(Math.round(width), 1),
                ((GridLayoutManager) lists.recyclerView.getLayoutManager()).getSpanCount());
        // The second card's only text is its name.
        assertEquals("Two", text(card(lists, 1)));
    }

    // Pulling the list down asks the server again and shows its new list in place of the old.
    @Test
    public void swipeReloadsTheList() throws Exception {
        AllLists lists = openServerList("[{\"\":\"One\"},{\"\":\"Two\"},{\"\":\"Three\"}]");
        idleUntil(() -> lists.items.size() == 3);
        // Requests so far, so the check below shows the pull made a new one.
        int asked = server.getRequestCount();
        reply = "[{\"\":\"Four\"},{\"\":\"Five\"}]";
        // the listener the screen gave the swipe layout, as a finished pull calls it
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Refreshing is set first, as a real pull leaves it, so the final check shows the reload
        // cleared it.
        lists.swipeRefresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(lists.swipeRefresh)).onRefresh();
        idleUntil(() -> lists.items.size() == 2);
        assertEquals("Five", text(card(lists, 1)));
        assertTrue(server.getRequestCount() > asked);
        assertTrue(!lists.swipeRefresh.isRefreshing());
    }

    // The favourites button turns the server list into the category tabs (channels, movies,
    // series), the first chosen, showing the favourites kept for it; choosing another tab shows
    // that category's favourites. (All categories share one store here: its name is hidden.)
    @Test
    public void favouritesButtonShowsCategoryTabsWithTheirFavourites() throws Exception {
        // Favourites are stored before the screen opens. All categories read this one entry.
        new PrefsEditor(context, "").putString("", "[{\"\":\"Kept\"}]");
        AllLists lists = openServerList("[{\"\":\"One\"},{\"\":\"Two\"},{\"\":\"Three\"}]");
        idleUntil(() -> lists.items.size() == 3);
        lists.actionView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, lists.tabLayout.getVisibility());
        assertEquals(3, lists.tabLayout.getTabCount());
        assertEquals(context.getString(R.string.series), lists.tabLayout.getTabAt(2).getText().toString());
        // Tab ids are checked as the screen stores them, -10 for the first tab and -3 for the
        // third.
        assertEquals(-10, lists.selectedTab);
        assertEquals(1, lists.items.size());
        assertEquals("Kept", text(card(lists, 0)));

        // The store is rewritten before the tab switch, so two items show the new tab read it
        // afresh.
        new PrefsEditor(context, "").putString("", "[{\"\":\"A\"},{\"\":\"B\"}]");
        lists.tabLayout.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(-3, lists.selectedTab);
        assertEquals(2, lists.items.size());
        assertEquals("B", text(card(lists, 1)));
    }

    // An entry that holds a list of its own shows that list; an entry with a link opens the
    // player screen on it and the list screen closes.
    @Test
    public void openingEntriesShowsTheirListOrPlaysTheirLink() throws Exception {
        String link = "http://127.0.0.1:1/live/one.m3u8";
        // The first entry holds a nested list (the link and "b"); the second holds plain "x".
        AllLists lists = openServerList("[{\"\":[{\"\":\"" + link + "\"},{\"\":\"b\"}]},{\"\":\"x\"}]");
        idleUntil(() -> lists.items.size() == 2);
        card(lists, 0).performClick();
        // Both lists have two items, so the first card's text is what shows that the nested list
        // replaced the top one.
        idleUntil(() -> lists.items.size() == 2 && text(card(lists, 0)).equals(link));

        card(lists, 0).performClick();
        Intent started = shadowOf(lists).getNextStartedActivity();
        assertEquals(Frags.class.getName(), started.getComponent().getClassName());
        assertEquals(Uri.parse(link), started.getData());
        // After starting the player, the list screen finishes.
        assertTrue(lists.isFinishing());
    }

    // A long press on an entry opens the favourites popup; its add button keeps the entry in the
    // category's favourites, and a second long press offers to remove it.
    @Test
    public void longPressAddsTheEntryToFavourites() throws Exception {
        AllLists lists = openServerList("[{\"\":\"One\"},{\"\":\"Two\"}]");
        idleUntil(() -> lists.items.size() == 2);
        card(lists, 1).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        View popup = popupView();
        assertEquals(context.getString(R.string.add_to_fav),
                ((TextView) popup.findViewById(R.id.add_remove_text)).getText().toString());
        popup.findViewById(R.id.dialog_options_add_to_fav).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The entry is kept under the blank key in the blank-named store.
        assertTrue(new PrefsEditor(context, "").getString("", "").contains("Two"));

        card(lists, 1).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(context.getString(R.string.remove_from_fav),
                ((TextView) popupView().findViewById(R.id.add_remove_text)).getText().toString());
    }

    // The newest window that holds the favourites popup.
    private static View popupView() {
        android.view.WindowManagerGlobal windows = android.view.WindowManagerGlobal.getInstance();
        String[] names = windows.getViewRootNames();
        // Newest roots come last, so the search runs backwards and the latest popup wins over
        // earlier ones.
        for (int i = names.length - 1; i >= 0; i--) {
            View root = windows.getRootView(names[i]);
            if (root.findViewById(R.id.add_remove_text) != null) {
                return root;
            }
        }
        throw new AssertionError("no favourites popup");
    }

    private AllLists openDirect(String setting) {
        new PrefsEditor(context).putString("", setting);
        // Without the extra, the screen opens outside server mode.
        return Robolectric.buildActivity(AllLists.class, new Intent(context, AllLists.class)).setup().get();
    }

    private static boolean adShown() {
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof android.app.AlertDialog && dialog.isShowing()
                    && "Ad".contentEquals(shadowOf((android.app.AlertDialog) dialog).getMessage())) {
                return true;
            }
        }
        return false;
    }

    // Opened with an ad pending, the screen takes the network the rotation stands at (none stored
    // yet: the first of the order), shows its interstitial if one is loaded, loads the next and
    // stores the network that follows. (The order and the stored step share one hidden key, so
    // the stored step replaces the order: the test sets the order again for the second open.)
    @Test
    public void pendingAdShowsTheRotationsInterstitialAndStoresTheNext() {
        // The static loaded ad is cleared, so the first open has none to show.
        AdmobAdLoader.interstitialAd = null;
        AllLists.showAdOnOpen = true;
        openDirect("[0,4]");
        // After the first open the stored step, "4", has replaced the order [0,4].
        assertEquals("4", new PrefsEditor(context).getString("", ""));
        assertTrue(!AllLists.showAdOnOpen);
        assertTrue(!adShown());
        // Idling lets the load of the next interstitial finish.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(AdmobAdLoader.interstitialAd);

        AllLists.showAdOnOpen = true;
        // The order is written again because the first open replaced it.
        openDirect("[0,4]");
        assertTrue(adShown());
        assertEquals("4", new PrefsEditor(context).getString("", ""));
    }

    // The ad area gets a banner for the unit the settings name; with none the failed banner is
    // taken out again.
    @Test
    public void bannerShowsForTheSettingsUnit() {
        ViewGroup ads = openDirect("banner-unit").findViewById(R.integer.all_lists_banner);
        assertEquals(1, ads.getChildCount());
        AdView banner = (AdView) ads.getChildAt(0);
        assertEquals("banner-unit", banner.getAdUnitId());
        assertEquals(1, banner.getChildCount());

        // An empty unit: the banner fails and is taken out of the ad area.
        ads = openDirect("").findViewById(R.integer.all_lists_banner);
        assertEquals(0, ads.getChildCount());
    }

    // A logo URL in the settings: the logo loads from it into the header and a click opens the
    // link; a logo that does not load hides the view.
    @Test
    public void logoLoadsFromTheSettingsAndOpensItsLink() throws Exception {
        BufferedImage image = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        // Two queued replies: the PNG for the first open and a 404 for the second.
        server.enqueue(new MockResponse.Builder().body(new Buffer().write(png.toByteArray())).build());
        server.enqueue(new MockResponse.Builder().code(404).build());
        server.start();
        String logo = server.url("/logo.png").toString();
        AllLists lists = openDirect(logo);
        idleUntil(() -> lists.iconView.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) lists.iconView.getDrawable()).getBitmap().getWidth() == 4);
        assertEquals(View.VISIBLE, lists.iconView.getVisibility());
        lists.iconView.performClick();
        Intent started;
        // Skips other activities the screen started until the ACTION_VIEW for the logo's link.
        do {
            started = shadowOf(lists).getNextStartedActivity();
        } while (!Intent.ACTION_VIEW.equals(started.getAction()));
        assertEquals(Uri.parse(logo), started.getData());

        AllLists failed = openDirect(logo);
        idleUntil(() -> failed.iconView.getVisibility() == View.GONE);
        // Exactly one request per open, so the second open fetched the logo anew instead of
        // reusing the first.
        assertEquals(2, server.getRequestCount());
    }
}
