package unnamed;

import com.google.android.material.tabs.TabLayout;
import com.syrovio.app.Ui.Activities.AllLists;

/**
 * Shows the favourites of the chosen tab: its tag (-10, -2, -3) names the category, and the
 * list is read from that category's favourites store, as the favourites popup keeps it.
 */
public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {

    public final AllLists activity;
    public final int kind;

    public TabSelectionListener(AllLists activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Each tab needs an Integer tag; a missing one throws NullPointerException on unboxing.
        int category = (Integer) tab.getTag();
        activity.selectedTab = category;
        PrefsEditor prefs = new PrefsEditor(activity, StringTable.decode(""));
        // Both lists are cleared, then refilled from the same parse, so allItems starts equal to
        // items.
        activity.items.clear();
        activity.allItems.clear();
        activity.items.addAll(AppUtils.parseList(prefs.getString(StringTable.decode(""), StringTable.decode(""))));
        activity.allItems.addAll(activity.items);
        activity.showItems(activity.items, true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
