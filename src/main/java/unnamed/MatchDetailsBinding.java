/*
 * Keeps references to the child views of a match details screen in either of two layouts, one
 * rooted in a LinearLayout and one in a RelativeLayout, so callers reach views through named final
 * fields. Each constructor assigns every field exactly once, but the widget class behind a field
 * depends on which constructor ran. Code reading a field therefore has to cast with the active
 * layout in mind.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;

public final class MatchDetailsBinding {

    /**
     * Typed as TextView so it can take both a plain TextView and the ExtendedFloatingActionButton
     * of the second constructor, which extends TextView through Button.
     */
    public final TextView actionButton;
    public final TextView titleText;
    public final LinearLayout headerLayout;
    /**
     * Typed as View because the first constructor stores a RecyclerView here and the second an
     * ImageView.
     */
    public final View listView;
    /**
     * Holds a RecyclerView under the first constructor and a LinearLayout under the second; it is
     * a child view, not the root argument.
     */
    public final ViewGroup rootView;
    public final TextView subtitleText;
    public final LinearLayout actionsLayout;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final ImageView iconImage;
    public final TextView captionText;
    /**
     * A CircularProgressIndicator in the first layout and a FrameLayout in the second.
     */
    public final View progressView;
    public final TextView labelText;
    /**
     * A TextView in the first layout and a FrameLayout in the second.
     */
    public final View emptyView;
    public final ImageView badgeImage;
    /**
     * A TextView in the first layout and a TabLayout in the second.
     */
    public final View footerView;
    /**
     * A CircularProgressIndicator in the first layout and a ViewPager2 in the second, so
     * progress-specific calls only suit the first.
     */
    public final View loadingView;

    /**
     * Binds the LinearLayout-rooted variant, where listView and rootView are both RecyclerViews
     * and progressView and loadingView are both progress indicators.
     */
    public MatchDetailsBinding(LinearLayout root, TextView titleText, LinearLayout headerLayout, RecyclerView listView, RecyclerView rootView, TextView subtitleText, LinearLayout actionsLayout, TextView primaryText, TextView secondaryText, ImageView iconImage, TextView captionText, CircularProgressIndicator progressView, TextView labelText, TextView emptyView, ImageView badgeImage, TextView footerView, CircularProgressIndicator loadingView, TextView actionButton) {
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.listView = listView;
        this.rootView = rootView;
        this.subtitleText = subtitleText;
        this.actionsLayout = actionsLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.iconImage = iconImage;
        this.captionText = captionText;
        this.progressView = progressView;
        this.labelText = labelText;
        this.emptyView = emptyView;
        this.badgeImage = badgeImage;
        this.footerView = footerView;
        this.loadingView = loadingView;
        this.actionButton = actionButton;
    }

    /**
     * Binds the RelativeLayout-rooted variant, which carries tabs in footerView, a pager in
     * loadingView and an extended floating action button in actionButton.
     */
    public MatchDetailsBinding(RelativeLayout root, TextView titleText, ImageView iconImage, TextView subtitleText, LinearLayout headerLayout, ImageView badgeImage, FrameLayout progressView, TextView primaryText, LinearLayout actionsLayout, TextView secondaryText, TextView captionText, LinearLayout rootView, ImageView listView, FrameLayout emptyView, TextView labelText, TabLayout footerView, ViewPager2 loadingView, ExtendedFloatingActionButton actionButton) {
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.headerLayout = headerLayout;
        this.badgeImage = badgeImage;
        this.progressView = progressView;
        this.primaryText = primaryText;
        this.actionsLayout = actionsLayout;
        this.secondaryText = secondaryText;
        this.captionText = captionText;
        this.rootView = rootView;
        this.listView = listView;
        this.emptyView = emptyView;
        this.labelText = labelText;
        this.footerView = footerView;
        this.loadingView = loadingView;
        this.actionButton = actionButton;
    }
}
