package unnamed;

import com.syrovio.app.Ui.Activities.BaseActivity;

/**
 * Screen appearance set-up called as a list screen is created; nothing in this copy says what it
 * sets, so it leaves the screen's theme as the manifest gives it.
 */
public final class Theming {

    private Theming() {
    }

    /**
     * Reads nothing from the activity, so call order around it does not matter.
     */
    public static void apply(BaseActivity activity) {
    }
}
