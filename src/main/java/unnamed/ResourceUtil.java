package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syrovio.app.Ui.Activities.AllLists;

import java.util.List;

/**
 * One-line helpers the list screen calls instead of the resource, view and field accesses they
 * wrap. The table reader and the id keys are hidden strings: they give blank text.
 */
public final class ResourceUtil {

    private ResourceUtil() {
    }

    /** Reads a range of an encoded table: blank text, as the hidden strings are. */
    public static String substring(short[] table, int offset, int length, int key) {
        // Every argument is ignored; callers always get empty text.
        return "";
    }

    public static String tabsIdKey() {
        return "";
    }

    public static String bannerIdKey() {
        return "";
    }

    public static String actionIdKey() {
        return "";
    }

    public static boolean matches(String host, String name) {
        // A null host never matches, and the comparison is case-sensitive.
        return host != null && host.equals(name);
    }

    public static void setLayout(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
    }

    public static void startActivity(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }

    public static PrefsEditor getPrefsView(AllLists activity) {
        return activity.prefs;
    }

    /** The prefs the category tabs read their lists from. */
    public static PrefsEditor getIntent(AllLists activity) {
        return activity.categoryPrefs;
    }

    public static PrefsEditor getPrefsFor(AllLists activity) {
        return activity.namedPrefs;
    }

    /** The pref key this screen was opened with. */
    public static String getTextId(AllLists activity) {
        return activity.keyExtra;
    }

    public static SwipeRefreshLayout getSwipeId(AllLists activity) {
        return activity.swipeRefresh;
    }

    public static ImageView getActionView(AllLists activity) {
        return activity.actionView;
    }

    public static void setTextRes(TextView view, int resId) {
        view.setText(resId);
    }

    public static void setHintColor(EditText view, int color) {
        view.setHintTextColor(color);
    }

    public static int size(List list) {
        // A null list throws NullPointerException.
        return list.size();
    }

    public static boolean isVisible(AllLists activity) {
        // INVISIBLE and GONE both count as not visible.
        return activity.recyclerView.getVisibility() == View.VISIBLE;
    }

    public static void scrollTop(AllLists activity) {
        // Jumps to the first row without animating.
        activity.recyclerView.scrollToPosition(0);
    }

    public static DisplayMetrics getDensity(Resources resources) {
        return resources.getDisplayMetrics();
    }

    public static int round(float value) {
        // Rounds half up: 2.5f gives 3 and -2.5f gives -2.
        return Math.round(value);
    }
}
