package unnamed;

import android.content.DialogInterface;

/** The button of the download progress dialog: it closes the dialog (MessageRunnable kind 12). */
public final class DialogButtonListener implements DialogInterface.OnClickListener {

    public final ProgressDialogHolder holder;
    public final int kind;

    public DialogButtonListener(ProgressDialogHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Closes whichever dialog was clicked; holder, kind and which do not change this.
        dialog.dismiss();
    }
}
