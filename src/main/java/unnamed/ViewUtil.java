package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovio.app.Ui.Activities.AllLists;

import java.util.Collection;

/**
 * One-line helpers the list screen calls instead of the view, intent and builder calls they
 * wrap. The table reader and the id keys are hidden strings: they give blank text.
 */
public final class ViewUtil {

    private ViewUtil() {
    }

    /** Opaque guard: its callers run their call when it is positive. */
    public static int getFlag() {
        return 1;
    }

    /** Reads a range of an encoded table: blank text, as the hidden strings are. */
    public static String substring(short[] table, int offset, int length, int key) {
        return "";
    }

    public static String headerButtonIdKey() {
        return "";
    }

    public static String primaryTextIdKey() {
        return "";
    }

    public static String primaryTextIdMask() {
        return "";
    }

    public static String swipeIdMask() {
        return "";
    }

    public static String tabsIdMask() {
        return "";
    }

    public static StringBuilder append(StringBuilder builder, String text) {
        return builder.append(text);
    }

    public static String build(StringBuilder builder) {
        return builder.toString();
    }

    public static ProgressBar getProgressBar(AllLists activity) {
        return activity.progressBar;
    }

    /** The text shown instead of the list when it is empty. */
    public static TextView getStatusView(AllLists activity) {
        return activity.primaryText;
    }

    public static RecyclerView getRecycler(AllLists activity) {
        return activity.recyclerView;
    }

    public static SearchView getSearchView(AllLists activity) {
        return activity.searchView;
    }

    /** The screen's mode: the server list with tabs (true) or a source opened at once (false). */
    public static boolean getFlagBool(AllLists activity) {
        return activity.flagExtra;
    }

    public static void notifyReset(AllLists activity) {
        activity.bindAdapterListeners();
    }

    /**
     * Called with the application context and the screen's pref key; the call it wrapped is not
     * in this copy and nothing reads what it would have kept, so it does nothing.
     */
    public static void bindKey(Context context, String key) {
    }

    public static Intent setData(Intent intent, Uri uri) {
        // Returns the same intent, so calls can be chained.
        return intent.setData(uri);
    }

    public static Intent putIntExtra(Intent intent, String name, int value) {
        return intent.putExtra(name, value);
    }

    public static boolean hasExtra(Intent intent, String name) {
        return intent.hasExtra(name);
    }

    public static void finishActivity(Activity activity) {
        // The screen ends after the current call returns; code after this line still runs.
        activity.finish();
    }

    public static void startThread(Thread thread) {
        // A thread starts only once; a second call throws IllegalThreadStateException.
        thread.start();
    }

    public static boolean runOnUi(Handler handler, Runnable runnable) {
        // False when the handler's looper is quitting; the runnable is then dropped.
        return handler.post(runnable);
    }

    public static void setViewVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }

    public static View findIn(View view, int id) {
        // Searches the view and its descendants; null if no view has the id.
        return view.findViewById(id);
    }

    public static void setTextColor(TextView view, int color) {
        view.setTextColor(color);
    }

    public static Integer getOffset(int value) {
        // Boxes the value. Integer.valueOf reuses objects only for -128..127, so compare results
        // with equals, not ==.
        return Integer.valueOf(value);
    }

    public static boolean addAll(Collection target, Collection source) {
        // True only when target changed, e.g. false for an empty source.
        return target.addAll(source);
    }

    public static int getColumns(int count, int minimum) {
        // Never below minimum: (0, 1) gives 1, (3, 1) gives 3, so a minimum of 1 keeps a count of
        // 0 from becoming zero columns.
        return Math.max(count, minimum);
    }

    public static float getDimension(Resources resources, int id) {
        // Already scaled to pixels for this display, as a float; round it before using it as a
        // size.
        return resources.getDimension(id);
    }

    public static Resources getResources(Context context) {
        return context.getResources();
    }
}
