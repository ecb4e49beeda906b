/*
 * Assorted app helpers: toasts, view styling and backgrounds, time and text formatting, loose JSON
 * parsing with Gson into maps and lists, URL handling, window insets and the saved language. Most
 * text helpers pass their input through toJsonString, so null becomes "" and non-strings become
 * JSON text. The parsing helpers return empty collections instead of throwing.
 * getSavedLanguageCode and applyLanguage read the same int preference, where 1 means Arabic and 2
 * means English.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;

import com.syrovio.app.Ui.Activities.BaseActivity;

import java.util.Locale;

// The app's shared helpers.
public class AppUtils {

    // The context the instance helpers show their messages in.
    public final android.content.Context context;

    public AppUtils(android.content.Context context) {
        this.context = context;
    }

    public void showLongToast(String message) {
        android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_LONG).show();
    }

    public void showError(String message) {
        android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show();
    }

    // Gives the view and the text views under it the app's default typeface.
    public void applyStyle(View view) {
        if (view instanceof android.widget.TextView) {
            ((android.widget.TextView) view).setTypeface(android.graphics.Typeface.DEFAULT);
        } else if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            // Recursion reaches text views at any depth; views that are neither TextView nor
            // ViewGroup are left as they are.
            for (int i = 0; i < group.getChildCount(); i++) {
                applyStyle(group.getChildAt(i));
            }
        }
    }

    // The main thread's handler.
    public static final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());

    public static void showToast(android.content.Context context, String message) {
        android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show();
    }

    // A duration in seconds (the expiry and its clock are in seconds) as days, hours and minutes.
    public static String formatRemainingTime(Resources resources, long durationSeconds) {
        // Negative durations count as zero, and leftover seconds are dropped. For example, 93,784
        // s is 1,563 minutes: 1563/1440 = 1 day, 1563/60 = 26 and 26 % 24 = 2 hours, 1563 % 60 = 3
        // minutes, giving "1d 02h 03m". Days are not zero-padded.
        long minutes = Math.max(0, durationSeconds) / 60;
        return String.format(resources.getConfiguration().getLocales().get(0), "%dd %02dh %02dm",
                minutes / 1440, minutes / 60 % 24, minutes % 60);
    }

    // Sorts a list of maps by the text under the key.
    public static void sortList(String key, java.util.List list) {
        // The sort is stable and ignores case. Null maps and maps without the key sort as "", and
        // non-string values compare by their JSON text. Every entry must be a Map, or the cast
        // throws ClassCastException.
        java.util.Collections.sort(list, (a, b) -> getMapString(key, "", (java.util.Map) a)
                .compareToIgnoreCase(getMapString(key, "", (java.util.Map) b)));
    }

    public static String hostOf(String url) {
        // Returns the parsed host, or null when the URL has none.
        return android.net.Uri.parse(url).getHost();
    }

    // "scheme://host[:port]" of a URL, or "" when it has none.
    public static String getUrlOrigin(String url) {
        android.net.Uri uri = android.net.Uri.parse(toJsonString(url));
        if (uri.getScheme() == null || uri.getHost() == null) {
            return "";
        }
        return uri.getScheme() + "://" + uri.getHost() + (uri.getPort() != -1 ? ":" + uri.getPort() : "");
    }

    // JSON text of a list of objects as a list of maps; empty when the text is no such list.
    public static java.util.List parseList(Object json) {
        try {
            // Parsing into a raw ArrayList lets Gson choose the element types: objects become maps
            // and numbers become doubles. A non-string argument is first turned into JSON text by
            // toJsonString and then parsed back.
            java.util.List list = new com.google.gson.Gson().fromJson(toJsonString(json), java.util.ArrayList.class);
            if (list != null) {
                java.util.ArrayList result = new java.util.ArrayList();
                for (Object entry : list) {
                    // Each map element is copied into a HashMap; other elements are kept as they
                    // are.
                    result.add(entry instanceof java.util.Map ? new java.util.HashMap((java.util.Map) entry) : entry);
                }
                return result;
            }
        } catch (RuntimeException e) {
        }
        // Reached when the text is malformed or not an array, and also when Gson returns null for
        // empty or "null" text.
        return new java.util.ArrayList();
    }

    public static java.util.ArrayList toList(String json) {
        // The cast holds because parseList always returns an ArrayList.
        return (java.util.ArrayList) parseList(json);
    }

    // Text of a value: "" for null, the text itself, or JSON for anything else.
    public static String toJsonString(Object value) {
        if (value == null) {
            return "";
        }
        if (value instanceof String) {
            return (String) value;
        }
        // Gson writes numbers, booleans, maps and lists as JSON, so a Double 5.0 gives "5.0" and a
        // map gives its object text.
        return new com.google.gson.Gson().toJson(value);
    }

    public static String toText(Object value) {
        // Unlike toJsonString, this uses String.valueOf, so a map gives its toString form rather
        // than JSON.
        return value == null ? "" : String.valueOf(value);
    }

    // JSON text of an object as a map; empty when the text is no such object.
    public static java.util.Map toMap(String json) {
        try {
            // Numbers come back as doubles. Empty or "null" text gives null, and text that is an
            // array or malformed throws; both cases fall through to the empty map below.
            java.util.Map map = new com.google.gson.Gson().fromJson(json, java.util.HashMap.class);
            if (map != null) {
                return map;
            }
        } catch (RuntimeException e) {
        }
        return new java.util.HashMap();
    }

    public static boolean isJsonObject(String text) {
        try {
            // Text that fails to parse is reported as false rather than thrown.
            return com.google.gson.JsonParser.parseString(text).isJsonObject();
        } catch (RuntimeException e) {
            return false;
        }
    }

    // The language chosen in the setup dialog as a code: "ar" for 1, else "en".
    public static String getSavedLanguageCode(android.content.Context context) {
        // Any stored value other than 1, including the -1 default when nothing is stored, gives
        // "en".
        return new PrefsEditor(context).getInt(StringTable.decode(""), -1) == 1 ? "ar" : "en";
    }

    public static String getMapString(String key, String defValue, java.util.Map map) {
        // A null map, a missing key and a key holding null all give defValue. Other values pass
        // through toJsonString, so a Double 3.0 gives "3.0".
        Object value = map == null ? null : map.get(key);
        return value == null ? defValue : toJsonString(value);
    }

    public static String getMapStringOrDefault(String key, String defValue, java.util.Map map) {
        // Gives exactly the result of getMapString.
        return getMapString(key, defValue, map);
    }

    public static String readField(String key, String defValue, java.util.Map map) {
        return getMapString(key, defValue, map);
    }

    // The session key as a header value: Base64 of its UTF-8 bytes.
    public static String encodeHeader(String text) {
        // toText turns null into "" before encoding. NO_WRAP keeps the output on one line with no
        // trailing newline, as a header value needs. For example, "ab" encodes to "YWI=".
        return android.util.Base64.encodeToString(toText(text).getBytes(java.nio.charset.StandardCharsets.UTF_8),
                android.util.Base64.NO_WRAP);
    }

    // Rounded background of one colour.
    public static void setRoundedBackground(View view, int radius, int color) {
        android.graphics.drawable.GradientDrawable drawable = new android.graphics.drawable.GradientDrawable();
        // Radius and stroke width are used as pixels, exactly as passed.
        drawable.setCornerRadius(radius);
        drawable.setColor(color);
        view.setBackground(drawable);
    }

    // Rounded background with a stroke.
    public static void setRoundedBackgroundWithStroke(View view, int radius, int strokeWidth, int strokeColor, int color) {
        android.graphics.drawable.GradientDrawable drawable = new android.graphics.drawable.GradientDrawable();
        drawable.setCornerRadius(radius);
        drawable.setColor(color);
        drawable.setStroke(strokeWidth, strokeColor);
        view.setBackground(drawable);
    }

    // Rounded background of one colour, with a stroke of that colour when strokeWidth is set.
    public static void setCornerBackground(View view, int radius, int strokeWidth, int color) {
        setRoundedBackgroundWithStroke(view, radius, strokeWidth, color, color);
    }

    // A flag value from the server data ("true" or "1"), or defValue when there is none.
    public static boolean parseFlag(String value, boolean defValue) {
        // Null or blank text gives defValue. Any other text is true only when isTrue accepts it,
        // so "yes" gives false even when defValue is true.
        return toJsonString(value).trim().isEmpty() ? defValue : isTrue(value);
    }

    // A flag value from the server data: "true" or "1".
    public static boolean isTrue(String value) {
        // Surrounding spaces are ignored: " TRUE " is true, while "2" and "yes" are false.
        return "true".equalsIgnoreCase(toJsonString(value).trim()) || "1".equals(toJsonString(value).trim());
    }

    // The http(s) link a page's text holds ("//host/..." taken as https), or "".
    public static String parseUrl(String text) {
        String url = toJsonString(text).trim();
        if (url.startsWith("//")) {
            url = "https:" + url;
        }
        String scheme = android.net.Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme) ? url : "";
    }

    // Full screen: the system bars hide and come back with a swipe.
    public static void setImmersive(Activity activity) {
        androidx.core.view.WindowInsetsControllerCompat controller =
                androidx.core.view.WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView());
        // Applies to this activity's window only; the bars stay hidden until shown again or swiped
        // in.
        controller.hide(androidx.core.view.WindowInsetsCompat.Type.systemBars());
        controller.setSystemBarsBehavior(androidx.core.view.WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    // Loads the image at url into the view (Glide).
    public static void loadImage(String url, android.widget.ImageView view) {
        // Glide.with(view) ties the request to the lifecycle of the view's host.
        com.bumptech.glide.Glide.with(view).load(url).into(view);
    }

    // Rounded background that takes focusedColor while the view has focus (D-pad use).
    public static void applyFocusHighlight(int radius, int color, int focusedColor, View view) {
        // Only the listener is set here, so the view keeps its current background until focus
        // first changes.
        view.setFocusable(true);
        view.setOnFocusChangeListener((v, hasFocus) -> setRoundedBackground(v, radius, hasFocus ? focusedColor : color));
    }

    public static String normalizeText(String text) {
        // Any run of whitespace, including tabs and newlines, collapses to one space: " a\n\tb "
        // gives "a b".
        return toJsonString(text).replaceAll("\\s+", " ").trim();
    }

    // First group of the first match of regex in text, or "".
    public static String extractFirstGroup(String regex, String text) {
        try {
            // The pattern is compiled on every call, and a bad regex is caught below and gives "".
            // A regex without a group gives "", and a group that took no part in the match gives
            // "" through toJsonString(null).
            java.util.regex.Matcher matcher = java.util.regex.Pattern.compile(regex).matcher(toJsonString(text));
            return matcher.find() && matcher.groupCount() > 0 ? toJsonString(matcher.group(1)) : "";
        } catch (RuntimeException e) {
            return "";
        }
    }

    public static String removeSubstrings(String text, String... parts) {
        String result = toJsonString(text);
        // Every occurrence of each part is removed in the order given, so a later part can match
        // text joined by an earlier removal. For example, removing "b" and then "ac" from "abc"
        // gives "".
        for (String part : parts) {
            if (!part.isEmpty()) {
                result = result.replace(part, "");
            }
        }
        return result;
    }

    // Pads the view by the system bars and gives it the first colour (DispatchTask's insets
    // listener); without colours it takes the primary colour.
    public static void applyInsets(View view, BaseActivity activity, int[] colors) {
        ViewCompat.setOnApplyWindowInsetsListener(view, new DispatchTask(0, activity, colors));
    }

    public static void applyInsets(View view, Activity activity) {
        // The cast throws ClassCastException unless the activity is a BaseActivity; an empty
        // colour array is passed.
        applyInsets(view, (BaseActivity) activity, new int[0]);
    }

    public static int getColorSafely(Resources resources, int colorId) {
        try {
            // A missing colour id gives 0, which as an ARGB value is fully transparent.
            return ResourcesCompat.getColor(resources, colorId, null);
        } catch (Resources.NotFoundException e) {
            return 0;
        }
    }

    // Applies the language chosen in the setup dialog (1 Arabic, 2 English) to the screen the
    // preferences belong to.
    public static void applyLanguage(PrefsEditor prefs) {
        int language = prefs.getInt(StringTable.decode(""), -1);
        // Nothing stored (the -1 default) or any other value leaves the current locale in place.
        if (language != 1 && language != 2) {
            return;
        }
        Locale locale = new Locale(language == 1 ? "ar" : "en");
        // This changes the default locale for the whole process, not only these resources.
        Locale.setDefault(locale);
        Resources resources = prefs.context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        // The resources are updated in place, so only text loaded afterwards uses the new locale.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
