@file:JvmName("InstallReferrerExtensionsKt")

package com.zenvovel.ads.referrer.extensions

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Connects the referrer client, runs block on a successful setup, and resumes with its result.
 * Any other setup outcome or a disconnect resumes with null. The client is closed right after,
 * whatever the response code, so the block must read everything it needs.
 */
suspend fun <T> InstallReferrerClient.install(block: (InstallReferrerClient) -> T): T? =
    suspendCancellableCoroutine { cont ->
        cont.invokeOnCancellation { endConnection() }
        // Each path resumes at most once; isActive stops a resume after cancellation or an earlier
        // callback.
        startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                // Exceptions from block become a null result instead of failing the caller.
                val result = runCatching {
                    if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) block(this@install) else null
                }
                // Closed before resuming, so the caller never receives an open client.
                endConnection()
                if (cont.isActive) cont.resume(result.getOrNull())
            }

            override fun onInstallReferrerServiceDisconnected() {
                // A disconnect before setup finishes gives null; one after it is ignored.
                if (cont.isActive) cont.resume(null)
            }
        })
    }
