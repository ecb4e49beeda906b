package unnamed;

import android.content.DialogInterface;

/** The update dialog's "later" button: closes the dialog. */
public final class LaterButtonListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only dismisses; no choice is stored.
        dialog.dismiss();
    }
}
