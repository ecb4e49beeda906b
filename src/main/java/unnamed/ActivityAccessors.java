package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.syrovio.app.Ui.Activities.Splash;

// Outlined calls used by the splash screen, and a guard.
public final class ActivityAccessors {

    private ActivityAccessors() {
    }

    // Guard value; its callers run their call when it is not positive.
    public static int activityState() {
        return -1;
    }

    public static Looper mainLooper() {
        return Looper.getMainLooper();
    }

    // Hidden resource-name keys: blank text, so they add nothing to the ids they are mixed into.
    public static Object logoIdKey() {
        return "";
    }

    public static Object logoIdSalt() {
        return "";
    }

    public static Object loadingIdSalt() {
        return "";
    }

    /**
     * Reads Splash's field from another package, so logoView must stay public.
     */
    public static ImageView getLogoView(Splash splash) {
        return splash.logoView;
    }

    /**
     * Reads Splash's field from another package, so loadingView must stay public.
     */
    public static View getLoadingView(Splash splash) {
        return splash.loadingView;
    }

    /**
     * Call on the main thread; views may be touched only there.
     */
    public static void setVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }

    /**
     * Uri.parse does not validate, so bad text gives a Uri that fails only when used.
     */
    public static Uri parseUri(String text) {
        return Uri.parse(text);
    }

    /**
     * Throws ActivityNotFoundException when nothing handles the intent; callers must catch it.
     */
    public static void startActivity(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }

    /**
     * Only stages the value; apply or commit on the editor writes it.
     */
    public static SharedPreferences.Editor putInt(SharedPreferences.Editor editor, String key, int value) {
        return editor.putInt(key, value);
    }
}
