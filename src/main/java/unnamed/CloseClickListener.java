package unnamed;

import android.view.View;
import android.widget.PopupWindow;

/**
 * The favourites popup's close button: closes the popup.
 */
public final class CloseClickListener implements View.OnClickListener {

    public final int kind;
    public final DialogUtils dialog;
    public final PopupWindow popup;

    public CloseClickListener(int kind, DialogUtils dialog, PopupWindow popup) {
        this.kind = kind;
        this.dialog = dialog;
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        // Only the popup is closed; kind and dialog do not change what a click does.
        popup.dismiss();
    }
}
