package unnamed;

import android.content.Intent;

/** Takes a broadcast's intent (ConnectivityReceiver kind 3). */
public interface IntentHandler {

    void handleIntent(Intent intent);
}
