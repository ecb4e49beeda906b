package unnamed;

import android.app.Activity;
import android.webkit.WebChromeClient;

/** The web dialog's chrome client, kept with the activity that shows the dialog. */
public final class DialogChromeClient extends WebChromeClient {

    /**
     * Held as long as the client is, so the activity stays reachable.
     */
    public final Activity activity;

    public DialogChromeClient(Activity activity) {
        this.activity = activity;
    }
}
