@file:JvmName("ConsentInfoKt")

package com.zenvovel.ads.consent.google.extensions

import android.app.Activity
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** Updates the consent information; resumes with the error, or null on success. */
suspend fun ConsentInformation.requestConsentInfoUpdate(
    activity: Activity,
    params: ConsentRequestParameters = ConsentRequestParameters.Builder().build()
): FormError? = suspendCancellableCoroutine { cont ->
    requestConsentInfoUpdate(activity, params, { cont.resume(null) }, { cont.resume(it) })
}
