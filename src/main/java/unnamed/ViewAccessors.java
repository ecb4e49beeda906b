package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.syrovio.app.Ui.Activities.Splash;

// Outlined calls used by the splash screen, and a guard.
public final class ViewAccessors {

    private ViewAccessors() {
    }

    // Guard value; its callers run their call when it is positive.
    public static int viewState() {
        return 1;
    }

    // Reads a range of an encoded table. The tables are not decoded in this copy: blank text.
    public static String decodeRange(short[] table, int offset, int length, int key) {
        return "";
    }

    public static TextView getTitleText(Splash splash) {
        return splash.titleText;
    }

    public static void setVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }

    public static SharedPreferences getSharedPreferences(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }

    public static SharedPreferences.Editor edit(SharedPreferences prefs) {
        // The changes take effect only once applyEdits is called on this same editor.
        return prefs.edit();
    }

    public static void applyEdits(SharedPreferences.Editor editor) {
        // Writes to disk in the background and returns at once; a caller that needs the result
        // must use commit().
        editor.apply();
    }
}
