/*
 * Supplies the SDK config through AsyncManager, trying three sources in order: the fresh cache,
 * then the network, then the expired cache. The result is null only if all three return nothing.
 * fetch suspends on fetchAsync's result. getCachedConfig reads only the non-expired cache, without
 * suspending.
 */
package com.zenvovel.ads.config

import android.content.Context
import com.zenvovel.ads.ZenvovelLog
import com.zenvovel.ads.config.models.Config
import com.zenvovel.ads.utils.AsyncManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object ConfigManager : AsyncManager<Config>() {

    suspend fun fetch(context: Context) = fetchAsync(context).await()

    fun fetchAsync(context: Context) = fetchAsync {
        // Try the non-expired cache first, then the network,
        // and finally the expired cache
        fetchFromCache(context, expired = false)
            ?: fetchFromNetwork(context)
            ?: fetchFromCache(context, expired = true)
    }

    fun getCachedConfig(context: Context) =
        ConfigCache(context).loadConfig(false)

    // PRIVATE

    private suspend fun fetchFromCache(
        context: Context,
        expired: Boolean
    ) = withContext(Dispatchers.IO) {
        ConfigCache(context).loadConfig(expired)?.also {
            ZenvovelLog.d("Config fetched from cache (expired = $expired)")
        }
    }

    private suspend fun fetchFromNetwork(
        context: Context
    ) = runCatching { ConfigFetcher.fetch(context) }.onSuccess {
        ConfigCache(context).saveConfig(it)
    }.getOrNull()

}
