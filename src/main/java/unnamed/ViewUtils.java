package unnamed;

import android.content.res.Resources;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import androidx.media3.common.util.Clock;
import androidx.media3.ui.PlayerView;

import com.syrovio.app.Ui.Activities.AllLists;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Small static helpers ActionTask calls: view, list and clock calls, the guard level and the
 * encoded-table reader.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** Guard value; ActionTask's accessors test it for a negative sign. */
    public static int level() {
        return -1;
    }

    /** Reads a range of an encoded table; the tables are hidden text, so this gives blank text. */
    public static String decodeChunk(short[] table, int offset, int length, int key) {
        return "";
    }

    /** The default text of a stored setting (hidden text: blank). */
    public static String defaultText() {
        return "";
    }

    /** The key object of a computed resource id (hidden text: blank). */
    public static Object holder() {
        return "";
    }

    public static Object holderRef(Object holder) {
        // This and the next two helpers throw ClassCastException unless holder is an ItemHolder.
        return ((ItemHolder) holder).getActivity();
    }

    public static Resources resourcesOf(Object holder) {
        return ((ItemHolder) holder).getResources();
    }

    public static String resolveText(Object holder, int resId) {
        // Throws Resources.NotFoundException for an unknown id.
        return ((ItemHolder) holder).getString(resId);
    }

    public static void setVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }

    public static void setClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    public static boolean isBlank(String text) {
        // True for null as well as for "", but text of spaces counts as not blank.
        return TextUtils.isEmpty(text);
    }

    public static void clearList(ArrayList list) {
        // Empties the list in place, so every holder of this list sees it empty.
        list.clear();
    }

    public static Object next(Iterator it) {
        // Throws NoSuchElementException when nothing is left; check hasNext first.
        return it.next();
    }

    public static void startClock(Clock clock) {
        clock.getClass();
    }

    public static long elapsedRealtime() {
        // Time since boot, counting deep sleep and unaffected by clock changes, so it suits
        // intervals.
        return SystemClock.elapsedRealtime();
    }

    public static void releasePlayer(PlayerView playerView) {
        // Only detaches the player from the view; the player itself is not released here.
        playerView.setPlayer(null);
    }

    public static String lookupKey(String source) {
        return source;
    }

    public static void loadInto(AllLists allLists, String source, boolean fullScreenPlayer) {
        allLists.openContent(source, fullScreenPlayer);
    }
}
