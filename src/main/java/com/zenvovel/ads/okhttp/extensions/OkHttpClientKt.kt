package com.zenvovel.ads.okhttp.extensions

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * Executes the request with the given client and transforms the response body.
 *
 * @param client Client used to execute the request
 * @param request Request to execute
 * @param transform Optional function to transform the response body
 * @return Transformed body, or null if the call fails, there is no body or no transform
 */
suspend fun <T> fetch(
    client: OkHttpClient,
    request: Request,
    transform: ((ResponseBody) -> T)? = null,
): T? = try {
    val call = client.newCall(request)

    val response = suspendCoroutineUninterceptedOrReturn<Response?> { CallExtensionsKt.await(call, it) }

    response?.use { r ->
        val body = r.body

        // Without a transform the body is never read, so the result is null even for a successful
        // call.
        if (body != null && transform != null) {
            transform(body)
        } else {
            null
        }
    }
} catch (t: Throwable) {
    // Every failure, including one from the transform itself, becomes null rather than reaching
    // the caller.
    null
}
