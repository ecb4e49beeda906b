/*
 * Supplies one shared OkHttp interceptor that logs requests and responses, including headers and
 * bodies, at verbose level.
 */
package com.zenvovel.ads.network.http

import com.zenvovel.ads.ZenvovelLog
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

internal object HttpLog {

    private val LOGGER: Interceptor = HttpLoggingInterceptor { ZenvovelLog.v(it) }.apply {
        level = HttpLoggingInterceptor.Level.BODY
    }

    @JvmStatic
    val logger get() = LOGGER

}
