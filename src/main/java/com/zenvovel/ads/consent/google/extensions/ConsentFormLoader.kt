package com.zenvovel.ads.consent.google.extensions

import android.app.Activity
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume

/** Loads the UMP consent form, after bringing the consent information up to date. */
internal object ConsentFormLoader {

    sealed class ConsentFormResult {
        class Success(val form: ConsentForm) : ConsentFormResult()
        class Error(val error: FormError) : ConsentFormResult()
    }

    suspend fun requestConsentInfo(activity: Activity): ConsentInformation =
        UserMessagingPlatform.getConsentInformation(activity).apply {
            // The FormError from the update is ignored, and the consent information is returned as
            // it stands.
            suspendCoroutineUninterceptedOrReturn<FormError?> {
                ConsentInfoKt.requestConsentInfoUpdateWithDefaults(this, activity, null, it, 2, null)
            }
        }

    /**
     * Updates the information first, so the status comes from the latest request.
     */
    suspend fun isFormRequired(activity: Activity) =
        requestConsentInfo(activity).consentStatus == ConsentInformation.ConsentStatus.REQUIRED

    /**
     * A load error resumes with Error instead of throwing. If the caller is cancelled, the later
     * callback's resume is ignored.
     */
    suspend fun load(activity: Activity): ConsentFormResult = suspendCancellableCoroutine { cont ->
        UserMessagingPlatform.loadConsentForm(
            activity,
            { cont.resume(ConsentFormResult.Success(it)) },
            { cont.resume(ConsentFormResult.Error(it)) }
        )
    }
}
