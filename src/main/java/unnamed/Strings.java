package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syrovio.app.Ui.Activities.AllLists;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

/**
 * One-line helpers the list screen calls instead of the framework and collection calls they
 * wrap. The table reader and the id keys are hidden strings: they give blank text.
 */
public final class Strings {

    private Strings() {
    }

    /** Opaque guard: its callers run their call when it is negative. */
    public static int getZero() {
        return -1;
    }

    /** Given text comes back unchanged (the literals are blank in this copy). */
    public static String resolve(String text) {
        return text;
    }

    /** Given text comes back unchanged, as with resolve. */
    public static String get(String text) {
        return text;
    }

    /** Given text comes back unchanged, as with resolve. */
    public static String decode(String text) {
        return text;
    }

    public static String getEmpty() {
        return "";
    }

    /** Reads a range of an encoded table: blank text, as the hidden strings are. */
    public static String substring(short[] table, int offset, int length, int key) {
        return "";
    }

    public static String rootIdKey() {
        return "";
    }

    public static String recyclerIdKey() {
        return "";
    }

    public static String recyclerIdMask() {
        return "";
    }

    public static String progressIdKey() {
        return "";
    }

    public static String headerButtonIdMask() {
        return "";
    }

    public static String secondaryTextIdKey() {
        return "";
    }

    public static String bannerIdMask() {
        return "";
    }

    public static String refreshButtonIdKey() {
        return "";
    }

    public static Looper mainLooper() {
        return Looper.getMainLooper();
    }

    /** Takes the marker out of the path; operator is what stands in its place. */
    public static String appendQuery(String path, String marker, String operator) {
        // Every occurrence is replaced, not just the first: "a?b?" with marker "?" and operator
        // "&" gives "a&b&".
        return path.replace(marker, operator);
    }

    public static String toUrl(String text) {
        // Trims only leading and trailing characters up to U+0020; inner spaces stay.
        return text.trim();
    }

    public static Uri parseUri(String text) {
        // Uri.parse does not validate, so malformed text still gives a Uri. Null throws.
        return Uri.parse(text);
    }

    public static String getSessionKey(Context context) {
        // The signature ConfigParser builds from the context serves as the session key.
        return ConfigParser.createSignature(context);
    }

    public static void setVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }

    public static void setClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    public static void setId(View view, int id) {
        view.setId(id);
    }

    public static void setRefreshing(SwipeRefreshLayout layout, boolean refreshing) {
        layout.setRefreshing(refreshing);
    }

    public static AlertDialog createDialog(AlertDialog.Builder builder) {
        return builder.create();
    }

    public static Intent getIntentOf(Activity activity) {
        return activity.getIntent();
    }

    public static int getIntExtra(Intent intent, String name, int defaultValue) {
        // defaultValue comes back when the extra is absent or was stored as another type.
        return intent.getIntExtra(name, defaultValue);
    }

    public static boolean getBooleanExtra(Intent intent, String name, boolean defaultValue) {
        return intent.getBooleanExtra(name, defaultValue);
    }

    public static void checkNotNull(Object value) {
        // Throws NullPointerException for null and does nothing otherwise.
        Objects.requireNonNull(value);
    }

    public static int getWidth(DisplayMetrics metrics) {
        // Physical pixels, not dp, of the metrics given.
        return metrics.widthPixels;
    }

    public static boolean isEmpty(Collection collection) {
        return collection.isEmpty();
    }

    public static int sizeOf(List list) {
        return list.size();
    }

    public static Object getItem(List list, int index) {
        // Throws IndexOutOfBoundsException unless 0 <= index < size.
        return list.get(index);
    }

    public static int intValue(Integer value) {
        // Unboxing a null Integer throws NullPointerException.
        return value;
    }

    public static void clear(List list) {
        list.clear();
    }

    public static void callOpenContent(AllLists activity, String path, boolean fullScreen) {
        activity.openContent(path, fullScreen);
    }

    public static java.util.ArrayList getListA(AllLists activity) {
        // The activity's own list object; writes through it change the screen's items.
        return activity.items;
    }

    public static Handler getHandler(AllLists activity) {
        return activity.handler;
    }

    public static ImageView getLogoView(AllLists activity) {
        return activity.iconView;
    }

    public static String getTitleText(AllLists activity) {
        return activity.titleExtra;
    }
}
