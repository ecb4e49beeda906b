package com.syrovio.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.test.core.app.ApplicationProvider;

import com.syrovio.app.Ui.Activities.AllLists;
import com.syrovio.app.Ui.Activities.Frags;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import mockwebserver3.MockWebServer;
import unnamed.FragmentLoader;
import unnamed.PlayerFragment;
import unnamed.PrefsEditor;

// Jobs of the merged first-commit classes, as the screens start them. Hidden keys are blank, so
// each input goes under "" as the code reads it.
@RunWith(RobolectricTestRunner.class)
public class MoreJobsTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    private static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static HashMap entry(String name) {
        HashMap map = new HashMap();
        map.put("", name);
        return map;
    }

    // Typing in the list screen's search box narrows the list to the entries whose name holds the
    // query, whatever its case; clearing the box brings them all back.
    @Test
    public void searchNarrowsTheList() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            server.start();
            new PrefsEditor(context).putString("", server.url("/").toString());
            Intent intent = new Intent(context, AllLists.class).putExtra("", true);
            AllLists lists = Robolectric.buildActivity(AllLists.class, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            HashMap sport = entry("Sport One");
            HashMap news = entry("News 24");
            HashMap sports = entry("more SPORTS");
            lists.allItems.addAll(Arrays.asList(sport, news, sports));

            lists.searchView.setQuery("sport", false);
            idleUntil(() -> lists.items.size() == 2);
            assertEquals(Arrays.asList(sport, sports), lists.items);

            lists.searchView.setQuery("", false);
            idleUntil(() -> lists.items.size() == 3);
            assertEquals(Arrays.asList(sport, news, sports), lists.items);

            // Typed quickly over a long list, each letter's search ends before the next begins.
            for (int i = 0; i < 20000; i++) {
                lists.allItems.add(entry("News " + i));
            }
            lists.searchView.setQuery("s", false);
            lists.searchView.setQuery("sp", false);
            lists.searchView.setQuery("sport", false);
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(2, lists.items.size());
            assertEquals(Arrays.asList(sport, sports), lists.items);
        }
    }

    private static int backgroundColor(View view) {
        return ((GradientDrawable) view.getBackground()).getColor().getDefaultColor();
    }

    // With more than one server the player lists them; the focused server gets the red ring and
    // loses it with the focus (a remote control moving through the list).
    @Test
    public void focusedServerIsRingedRed() {
        Intent intent = new Intent(context, Frags.class).putExtra("", FragmentLoader.PLAYER_TYPE);
        Frags frags = Robolectric.buildActivity(Frags.class, intent).setup().get();
        PlayerFragment player = (PlayerFragment) frags.getSupportFragmentManager().findFragmentByTag(FragmentLoader.PLAYER_TAG);
        player.serverList = new java.util.ArrayList(Arrays.asList(entry("one"), entry("two")));
        player.setupServers(0);
        ViewGroup second = (ViewGroup) player.serversLayout.getChildAt(1);
        View button = player.serverButtons[1];
        button.getOnFocusChangeListener().onFocusChange(button, true);
        assertEquals(Color.RED, backgroundColor(second));
        button.getOnFocusChangeListener().onFocusChange(button, false);
        assertEquals(0, backgroundColor(second));
    }
}
