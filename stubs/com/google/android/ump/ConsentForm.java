// Stand-in for UMP's consent form (see UserMessagingPlatform): show displays a plain placeholder
// dialog and reports the form dismissed when it is closed.
package com.google.android.ump;

import android.app.Activity;
import android.app.AlertDialog;

public interface ConsentForm {

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }

    default void show(Activity activity, OnConsentFormDismissedListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(activity).setMessage("Consent").create();
        dialog.setOnDismissListener(d -> listener.onConsentFormDismissed(null));
        dialog.show();
    }
}
