package unnamed;

import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;

public final class TabLayoutPageChangeListener extends PageChangeCallback {

    public final WeakReference layoutRef;
    public int previousScrollState;
    public int scrollState;

    public TabLayoutPageChangeListener(TabLayout layout) {
        layoutRef = new WeakReference<>(layout);
        scrollState = 0;
        previousScrollState = 0;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        previousScrollState = scrollState;
        scrollState = state;
        TabLayout layout = (TabLayout) layoutRef.get();
        if (layout != null) {
            layout.U = scrollState;
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        TabLayout layout = (TabLayout) layoutRef.get();
        if (layout != null) {

            boolean updateText = scrollState != 2 || previousScrollState == 1;
            boolean updateIndicator = scrollState != 2 || previousScrollState != 0;
            layout.n(position, positionOffset, updateText, updateIndicator, false);
        }
    }

    @Override
    public final void onPageSelected(int position) {
        TabLayout layout = (TabLayout) layoutRef.get();
        if (layout != null && layout.getSelectedTabPosition() != position && position < layout.getTabCount()) {
            boolean updateIndicator = scrollState == 0 || (scrollState == 2 && previousScrollState == 0);
            layout.l(layout.h(position), updateIndicator);
        }
    }
}
