/*
 * Wraps Google's User Messaging Platform consent flow in suspend functions that return Booleans.
 * loadForm only asks ConsentFormLoader whether a form is required, while showConsentForm and
 * requestIfRequired both end in showForm, which loads and displays the form and maps any error or
 * exception to false.
 */
package com.zenvovel.ads.consent.google

import android.app.Activity
import com.google.android.ump.ConsentInformation
import com.zenvovel.ads.ZenvovelLog
import com.zenvovel.ads.consent.google.extensions.ConsentFormKt
import com.zenvovel.ads.consent.google.extensions.ConsentFormLoader
import com.google.android.ump.FormError
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal object GoogleUmp {

    /** Simplified API to manually load a consent form. */
    suspend fun loadForm(activity: Activity): Boolean {
        return ConsentFormLoader.isFormRequired(activity)
    }

    /** Simplified API to manually show a consent form. */
    suspend fun showConsentForm(activity: Activity): Boolean {
        return showForm(activity)
    }

    /** Requests the consent information and shows the consent form if it is required. */
    suspend fun requestIfRequired(activity: Activity): Boolean {
        val consentInfo = ConsentFormLoader.requestConsentInfo(activity)
        // Only the REQUIRED status leads to a form; any other status returns false without showing
        // anything.
        if (consentInfo.consentStatus != ConsentInformation.ConsentStatus.REQUIRED)
            return false
        return showForm(activity)
    }

    private suspend fun showForm(activity: Activity): Boolean = runCatching {
        val error = when (val result = ConsentFormLoader.load(activity)) {
            is ConsentFormLoader.ConsentFormResult.Error -> result.error
            is ConsentFormLoader.ConsentFormResult.Success ->
                suspendCoroutineUninterceptedOrReturn<FormError?> { ConsentFormKt.show(result.form, activity, it) }
        }

        if (error != null)
            ZenvovelLog.d("Could not show consent form: ${error.message} (${error.errorCode})")

        // require throws when a form error came back, so runCatching turns both form errors and
        // any thrown exception into false.
        require(error == null)
    }.isSuccess

}
