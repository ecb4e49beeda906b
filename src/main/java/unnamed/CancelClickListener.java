package unnamed;

import android.app.Dialog;
import android.view.View;

/** The cast dialog's cancel button: cancels the dialog, so its cancel listener runs. */
public final class CancelClickListener implements View.OnClickListener {

    public final Dialog dialog;
    public final int kind;

    public CancelClickListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // cancel() is used rather than dismiss() so that the dialog's cancel listener runs. kind
        // is not read.
        dialog.cancel();
    }
}
