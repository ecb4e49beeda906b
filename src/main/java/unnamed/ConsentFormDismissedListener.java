package unnamed;

import com.google.android.ump.FormError;

/** Listener called when the consent form has been dismissed. */
public interface ConsentFormDismissedListener {
  /**
   * Called when the consent form has been dismissed.
   *
   * @param formError error reported for the form, if any
   */
  void onConsentFormDismissed(FormError formError);
}
