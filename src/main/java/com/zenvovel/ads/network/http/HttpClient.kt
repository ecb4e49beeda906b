/*
 * Fetches URLs through one lazily built OkHttp client with a disk cache sized from the cache
 * folder. Each public fetch goes through the private fetch, which turns any thrown failure into
 * null, so callers get null or false instead of exceptions.
 */
package com.zenvovel.ads.network.http

import android.content.Context
import com.zenvovel.ads.cache.utils.CacheDirectory
import com.zenvovel.ads.okhttp.HttpClientFactory
import com.zenvovel.ads.okhttp.extensions.ResponseBodyExtensionsKt
import com.zenvovel.ads.okhttp.extensions.fetch
import java.io.InputStream
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody

internal object HttpClient {

    private var client: OkHttpClient? = null

    suspend fun cache(context: Context, url: String): Boolean {
        // A null, empty or malformed URL ends here with false before any client is built.
        val request = createRequest(url) ?: return false
        // Any non-null result from discardBody counts as success.
        return fetch(context, request, ResponseBodyExtensionsKt::discardBody) != null
    }

    suspend fun fetchBytes(context: Context, request: Request): ByteArray? {
        return fetch(context, request) { it.bytes() }
    }

    /** The body is read whole before the response is closed, so the stream is the caller's. */
    suspend fun fetchStream(context: Context, request: Request): InputStream? {
        return fetch(context, request) { it.bytes().inputStream() }
    }

    fun createRequest(
        url: String?,
        transform: (Request.Builder.() -> Unit)? = null
    ) = runCatching {
        // runCatching also catches the builder's exception for a malformed URL, returning null.
        url ?: return@runCatching null
        if (url.isEmpty()) return@runCatching null
        Request.Builder().apply {
            this.url(url)
            transform?.invoke(this)
        }.build()
    }.getOrNull()

    /**
     * The lock makes the null check and the creation one step, so concurrent first calls share one
     * client.
     */
    @Synchronized
    private fun getClient(context: Context): OkHttpClient {
        if (client != null) {
            return client!!
        }

        // The application context is used so the client holds no shorter-lived context.
        client = createClient(context.applicationContext)
        return client!!
    }

    private fun createClient(context: Context): OkHttpClient {
        val cache = buildCache(context)
        return HttpClientFactory.instance.create { builder: OkHttpClient.Builder -> builder.cache(cache) }
    }

    private fun buildCache(context: Context): Cache {
        val folder = CacheDirectory.INSTANCE.getCacheFolder(context)
        val size = CacheDirectory.`calculateCacheSize$default`(CacheDirectory.INSTANCE, folder, 0L, 2, null)
        return Cache(folder, size)
    }

    private suspend fun <T> fetch(
        context: Context,
        request: Request,
        transform: (ResponseBody) -> T
    ): T? {
        return runCatching {
            fetch(getClient(context), request, transform)
        }.getOrNull()
    }

}
