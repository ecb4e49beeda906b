package unnamed;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/** The consent information is up to date: the consent form shows if it is required. */
public final class ConsentUpdateListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final Activity activity;

    public ConsentUpdateListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        // Shows nothing when consent is not required. The empty callback ignores any form error.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, formError -> {
        });
    }
}
