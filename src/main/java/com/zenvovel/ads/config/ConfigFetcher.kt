/*
 * Requests the SDK config from the API service and returns its data. It logs whether the request
 * succeeded, and on failure it rethrows the error after logging it. When the response is not
 * marked successful, the app shows a message before requireData runs. That message carries the
 * server's error description, or a request to check the asset key if there is none.
 */
package com.zenvovel.ads.config

import android.content.Context
import com.zenvovel.ads.ZenvovelLog
import com.zenvovel.ads.api.ApiClient
import com.zenvovel.ads.api.models.Response
import com.zenvovel.ads.config.api.ConfigRequestFactory
import com.zenvovel.ads.config.models.Config
import com.zenvovel.ads.internal.extensions.showMessage
import com.zenvovel.ads.okhttp.extensions.requireData

internal object ConfigFetcher {

    suspend fun fetch(context: Context) = try {
        request(context).also {
            logSuccess()
        }
    } catch (t: Throwable) {
        logFailure(t)
        // Rethrown so that callers such as ConfigManager's runCatching can fall back to cached
        // config.
        throw t
    }

    // PRIVATE

    private suspend fun request(context: Context) = ApiClient.getService().getConfig(
        request = ConfigRequestFactory.create(context)
    ).apply {
        if (!success)
            context.showMessage("Zenvovel SDK failed to initialize - ${getErrorMessage()}")
    }.requireData()

    private fun logFailure(t: Throwable) {
        ZenvovelLog.e("Config could not be fetched", t)
    }

    private fun logSuccess() {
        ZenvovelLog.d("Config fetched successfully")
    }

    private fun Response<Config>.getErrorMessage() =
        error?.description ?: "Please, check your asset key"

}
