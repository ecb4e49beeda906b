package unnamed;

import android.app.Dialog;

/** The progress dialog shown while a file downloads. */
public final class ProgressDialogHolder {

    public Dialog dialog;
}
