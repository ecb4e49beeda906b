package unnamed;

import android.app.AlertDialog;
import android.view.View;

// A language option of the setup dialog: kind 0 stores 1 (Arabic), kind 1 stores 2 (English)
// under the language key, closes the dialog and hands on to the listener.
public final class LanguageClickListener implements View.OnClickListener {

    public final PrefsEditor prefs;
    public final View.OnClickListener listener;
    public final AlertDialog dialog;
    public final int kind;

    public LanguageClickListener(PrefsEditor prefs, View.OnClickListener listener, AlertDialog dialog, int kind) {
        this.prefs = prefs;
        this.listener = listener;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The choice is stored before the dialog closes and the listener runs, so the listener
        // already reads the new value.
        prefs.putInt(kind + 1, StringTable.decode(""));
        dialog.dismiss();
        // The listener gets the clicked option's view.
        listener.onClick(view);
    }
}
