package com.zenvovel.ads.referrer

import android.content.Context
import androidx.core.content.edit
import com.zenvovel.ads.ZenvovelLog
import com.zenvovel.ads.ZenvovelSdk
import com.zenvovel.ads.api.ApiClient
import com.zenvovel.ads.api.factories.DataRequestFactory
import com.zenvovel.ads.common.PreferencesHelper
import com.zenvovel.ads.internal.extensions.requireInitialized
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.MainScope

object InstallReferrerRecorder {

    private val scope by lazy {
        MainScope()
    }

    private val exceptionHandler = CoroutineExceptionHandler { _, t ->
        ZenvovelLog.d("Failed to record install referrer", t)
    }

    // PUBLIC API -----------------------------------------------------------------------------

    fun initialize(context: Context) {
        // Recording waits until the SDK is ready, because tryRecord returns false before
        // initialization.
        ZenvovelSdk.wait { tryRecord(context) }
    }

    /**
     * Checks whether the install referrer has been recorded.
     */
    fun isRecorded(context: Context) =
        PreferencesHelper.getPreferences(context)
            .getBoolean("installReferrerRecorded", false)

    /**
     * Tries to record the install referrer.
     *
     * Does nothing if the install referrer has already been recorded,
     * or if the SDK has not been initialized yet.
     *
     * @return true if recording was started, false otherwise
     */
    fun tryRecord(context: Context): Boolean = runCatching {
        ZenvovelSdk.requireInitialized()
        // A recorded referrer makes require throw, which runCatching turns into false instead of
        // starting another upload.
        require(!isRecorded(context))
        recordAsync(context)
        true
    }.getOrDefault(false)

    // INTERNAL API --------------------------------------------------------------------------

    private fun recordAsync(context: Context) = scope.launch(exceptionHandler) {
        val r = DataRequestFactory.create(context, cached = false)

        // Failing here sends the error to exceptionHandler, which logs it, instead of uploading
        // data without a referrer.
        require(r.app?.installReferrer() != null) {
            "Install referrer is not available"
        }

        ApiClient.requestExecutor().execute(r)

        // The flag is set only after execute returns, so a missing referrer or failed request
        // leaves it unset and a later tryRecord retries.
        PreferencesHelper.getPreferences(context).edit {
            putBoolean("installReferrerRecorded", true)
        }
    }
}
