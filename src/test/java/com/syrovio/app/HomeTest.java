package com.syrovio.app;

import static com.syrovio.app.Looping.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.syrovio.app.Ui.Activities.AddLink;
import com.syrovio.app.Ui.Activities.AllLists;
import com.syrovio.app.Ui.Activities.Frags;
import com.syrovio.app.Ui.Activities.Main;
import com.syrovio.app.Ui.Activities.MatchDetails;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


import mockwebserver3.Dispatcher;
import mockwebserver3.MockResponse;
import mockwebserver3.MockWebServer;
import mockwebserver3.RecordedRequest;
import unnamed.PrefsEditor;

// The home screen's ways to the other screens, as a user takes them. Hidden extra, preference and
// map keys are blank, so each input goes under "" as the code reads it: the list server's base
// URL is the one preference, and an entry's name, details page and source are its one value.
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Port 1 on localhost has nothing listening. These tests only compare the link in Intents and
     * never load it.
     */
    private static final String LINK = "http://127.0.0.1:1/live/one.m3u8";

    private final Context context = ApplicationProvider.getApplicationContext();
    private final MockWebServer server = new MockWebServer();

    @After
    public void stop() {
        // These fields are static and would carry into the next test, so they are reset here.
        AllLists.showAdOnOpen = false;
        MatchDetails.matchData.clear();
        server.close();
    }

    private Main openMain(String reply) throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse.Builder().body(reply).build();
            }
        });
        server.start();
        // The base URL is written before Main is built, so its first request goes to this server.
        new PrefsEditor(context).putString("", server.url("/").toString());
        return Robolectric.buildActivity(Main.class).setup().get();
    }

    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        // The next started activity, checked by class. It is then built with that same Intent, so
        // the new screen sees the extras it was given.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    // The lists entry opens the list screen in its server mode, with its ad pending: the
    // server's list fills it.
    @Test
    public void listsEntryOpensTheServerList() throws Exception {
        Main main = openMain("[{\"\":\"One\"},{\"\":\"Two\"}]");
        main.findViewById(R.id.main_lists).performClick();
        // The ad flag is static and is set on the click, before the list screen opens.
        assertTrue(AllLists.showAdOnOpen);
        AllLists lists = next(main, AllLists.class);
        idleUntil(() -> lists.items.size() == 2);
        // The server mode extra reached the list screen.
        assertTrue(lists.flagExtra);
    }

    // The server's matches are rows; a tap opens that match's details with its header filled.
    @Test
    public void matchRowOpensItsDetails() throws Exception {
        Main main = openMain("[{\"\":\"Home - Away\"}]");
        idleUntil(() -> main.matchesView.getChildCount() == 1);
        main.matchesView.getChildAt(0).performClick();
        MatchDetails match = next(main, MatchDetails.class);
        assertEquals("Home - Away", ((TextView) match.findViewById(R.id.leftTeamName)).getText().toString());
    }

    // A failing list server shows its error and leaves the home screen usable: the add-link
    // entry still opens its screen.
    @Test
    public void failingServerShowsItsErrorAndAddLinkStillOpens() throws Exception {
        // Port 1 refuses the connection, so the list request fails and the error toast shows.
        new PrefsEditor(context).putString("", "http://127.0.0.1:1/");
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        // A failed list adds no rows.
        assertEquals(0, main.matchesView.getChildCount());
        main.findViewById(R.id.main_add_link).performClick();
        assertEquals(AddLink.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    // Watch opens the list screen on the match's source, which plays it.
    @Test
    public void watchPlaysTheMatchSource() {
        // matchData is static; stop() clears it after the test.
        MatchDetails.matchData.put("", LINK);
        MatchDetails match = Robolectric.buildActivity(MatchDetails.class,
                new Intent(context, MatchDetails.class)).setup().get();
        match.findViewById(R.id.watch).performClick();
        AllLists lists = next(match, AllLists.class);
        // The list screen that Watch opened starts the player with the match's link as its data.
        assertEquals(Uri.parse(LINK), shadowOf(lists).getNextStartedActivity().getData());
    }

    // A link the home screen is opened with (a saved playlist) plays through the list screen.
    @Test
    public void linkOpensThroughTheListScreen() {
        // The link rides in the blank-keyed extra.
        Main main = Robolectric.buildActivity(Main.class, new Intent(context, Main.class).putExtra("", LINK)).setup().get();
        AllLists lists = next(main, AllLists.class);
        Intent played = shadowOf(lists).getNextStartedActivity();
        assertEquals(Frags.class.getName(), played.getComponent().getClassName());
        assertEquals(Uri.parse(LINK), played.getData());
    }
}
