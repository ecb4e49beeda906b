package com.zenvovel.ads.okhttp.extensions

import unnamed.eo3
import unnamed.fb4
import unnamed.vd4

/**
 * Executes the request with the given client and transforms the response body.
 *
 * @param client Client used to execute the request
 * @param request Request to execute
 * @param transform Optional function to transform the response body
 * @return Transformed body, or null if the call fails, there is no body or no transform
 */
suspend fun <T> fetch(
    client: eo3,
    request: fb4,
    transform: ((vd4) -> T)? = null,
): T? = try {
    val call = client.b(request)

    val response = call.await()

    val body = response?.g

    // Without a transform the body is never read, so the result is null even for a successful
    // call.
    if (body != null && transform != null) {
        transform(body)
    } else {
        null
    }
} catch (t: Throwable) {
    // Every failure, including one from the transform itself, becomes null rather than reaching
    // the caller.
    null
}
