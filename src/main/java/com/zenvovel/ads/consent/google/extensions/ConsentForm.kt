@file:JvmName("ConsentFormKt")

package com.zenvovel.ads.consent.google.extensions

import android.app.Activity
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** Shows the form; resumes with its error, or null once the user dismissed it. */
suspend fun ConsentForm.showConsentForm(activity: Activity): FormError? = suspendCancellableCoroutine { cont ->
    show(activity) { cont.resume(it) }
}
