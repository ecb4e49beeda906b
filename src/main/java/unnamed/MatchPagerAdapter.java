package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.syrovio.app.Ui.Activities.MatchDetails;

import java.util.ArrayList;

/** The match details pages: one per section of the loaded details, in their order. */
public final class MatchPagerAdapter extends FragmentStateAdapter {

    public MatchPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Only the position goes into the arguments; the section itself is read from matchCache
        // when the view is built.
        Bundle args = new Bundle();
        args.putInt("position", position);
        SectionFragment fragment = new SectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getItemCount() {
        // One page per cached section; an empty cache shows no pages.
        return MatchDetails.matchCache.size();
    }

    /** Shows one section of the details as text. */
    public static final class SectionFragment extends Fragment {

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            int position = requireArguments().getInt("position");
            // Position indexes the cache's values, so pages depend on matchCache keeping a stable
            // iteration order.
            ArrayList values = new ArrayList<>(MatchDetails.matchCache.values());
            TextView text = new TextView(inflater.getContext());
            // A position past the end, for example after the cache shrank, shows an empty page
            // rather than throwing.
            text.setText(position < values.size() ? AppUtils.toJsonString(values.get(position)) : "");
            ScrollView scroll = new ScrollView(inflater.getContext());
            scroll.addView(text);
            return scroll;
        }
    }
}
