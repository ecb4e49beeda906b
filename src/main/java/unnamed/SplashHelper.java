package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class SplashHelper {

    private SplashHelper() {
    }

    // Takes the splash's preferences before it decides how to go on; nothing in this copy says
    // more of what it reads there.
    public static void init(PrefsEditor prefs) {
    }

    // Shows the splash's logo, title and loading views over the variant picked.
    public static void showViews(ImageView logo, TextView title, View loading) {
        // All three become visible whatever their state was. Each view must be non-null, or this
        // throws NullPointerException.
        logo.setVisibility(View.VISIBLE);
        title.setVisibility(View.VISIBLE);
        loading.setVisibility(View.VISIBLE);
    }
}
