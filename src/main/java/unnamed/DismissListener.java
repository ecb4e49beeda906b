package unnamed;

import android.widget.PopupWindow;

/**
 * Told when the favourites popup closes; the popup's buttons have done the work by then.
 */
public final class DismissListener implements PopupWindow.OnDismissListener {

    /**
     * An empty body: the popup closes the same way however it was dismissed.
     */
    @Override
    public void onDismiss() {
    }
}
