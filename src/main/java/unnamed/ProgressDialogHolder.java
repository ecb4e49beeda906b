package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

/** The progress dialog shown while a file downloads. */
public final class ProgressDialogHolder {

    public Dialog dialog;
    public Context context;
    public ProgressBar progressBar;
    public TextView statusText;
    public TextView detailText;
}
