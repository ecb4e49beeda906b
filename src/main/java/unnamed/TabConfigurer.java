package unnamed;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.syrovio.app.Ui.Activities.MatchDetails;

import java.util.ArrayList;

/** Names the match details tabs after the sections of the loaded details, in their order. */
public final class TabConfigurer implements TabLayoutMediator.TabConfigurationStrategy {

    public final int kind;

    public TabConfigurer(int kind) {
        this.kind = kind;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        // position indexes the cache's key order, so that order must match the pages. A position
        // past the key count throws IndexOutOfBoundsException.
        tab.setText(String.valueOf(new ArrayList<>(MatchDetails.matchCache.keySet()).get(position)));
    }
}
