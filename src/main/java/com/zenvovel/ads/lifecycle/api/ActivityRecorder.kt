package com.zenvovel.ads.lifecycle.api

import android.content.Context
import com.zenvovel.ads.ZenvovelLog
import com.zenvovel.ads.ZenvovelSdk
import com.zenvovel.ads.api.ApiClient
import com.zenvovel.ads.api.factories.DataRequestFactory
import com.zenvovel.ads.atomic.OneShotFlag
import com.zenvovel.ads.internal.extensions.requireInitialized
import com.zenvovel.ads.lifecycle.ProcessLifecycle
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Records the app's activity with the backend.
 */
internal object ActivityRecorder {

    /**
     * Lazy so the scope is created only when the first recording is launched.
     */
    private val scope by lazy { createScope() }

    private fun createScope(): CoroutineScope {
        return CoroutineScope(Dispatchers.IO)
    }

    private var recordingFlag = OneShotFlag()

    // On failure the flag is reset so a later call can try again
    private val exceptionHandler = CoroutineExceptionHandler { _, error ->
        ZenvovelLog.d("Failed to record activity", error)
        recordingFlag.reset()
    }

    /**
     * Sends the activity request in the background.
     * Returns false if the SDK is not initialized or the activity was already recorded.
     */
    internal fun record(context: Context): Boolean {
        return runCatching {
            // Throws when the SDK is not initialized; runCatching turns that into a false result
            // instead of an exception.
            ZenvovelSdk.requireInitialized()

            // Throws if already set, so runCatching turns a second call into false and only one
            // request is in flight until a failure resets the flag.
            recordingFlag.setOrThrow()
            scope.launch(exceptionHandler) {
                val adRequest = DataRequestFactory.create(context)
                ApiClient.requestExecutor().execute(adRequest)
            }
        }.isSuccess
    }

    /**
     * Skips recording while the process is in the background and leaves the flag untouched so a
     * later foreground call can still record.
     */
    internal fun recordIfForeground(context: Context): Boolean {
        if (!ProcessLifecycle.isForeground()) {
            return false
        }
        return record(context)
    }

}
