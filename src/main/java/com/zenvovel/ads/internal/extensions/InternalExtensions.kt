package com.zenvovel.ads.internal.extensions

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.zenvovel.ads.ZenvovelSdk

/** Shows a short message to the user, from any thread. */
fun Context.showMessage(message: String) {
    // A Toast must be made on the main thread, so it is posted to the main looper.
    Handler(Looper.getMainLooper()).post { Toast.makeText(this, message, Toast.LENGTH_LONG).show() }
}

/** Throws unless the SDK has finished initializing. */
fun ZenvovelSdk.requireInitialized() = check(isInitialized) { "Zenvovel SDK is not initialized" }
