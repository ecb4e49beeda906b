/*
 * Runs when the df popup is dismissed. It detaches the stored xe listener from the view tree
 * observer of popup.H, so that listener no longer receives global layout callbacks.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {

    public final df popup;

    public final xe layoutListener;

    public PopupDismissListener(df popup, xe layoutListener) {
        this.popup = popup;
        this.layoutListener = layoutListener;
    }

    @Override
    public final void onDismiss() {
        ViewTreeObserver viewTreeObserver = popup.H.getViewTreeObserver();
        // Removal is skipped when the view returns no observer.
        if (viewTreeObserver != null) {
            viewTreeObserver.removeGlobalOnLayoutListener(layoutListener);
        }
    }
}
