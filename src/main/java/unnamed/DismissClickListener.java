package unnamed;

import android.app.Dialog;
import android.view.View;

/** Closes its dialog (the web dialog's close button is kind 0, the join dialog's cancel button kind 1). */
public final class DismissClickListener implements View.OnClickListener {

    public final Dialog dialog;
    public final int kind;

    public DismissClickListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Both kinds behave the same; kind does not change what a click does.
        dialog.dismiss();
    }
}
