package com.zenvovel.ads.okhttp.extensions

import com.zenvovel.ads.api.models.Response

/** The result of a successful response; throws with the server's error otherwise. */
fun <T> Response<T>.requireData(): T {
    // success false throws IllegalStateException; a success with no result throws
    // IllegalArgumentException.
    check(success) { error?.description ?: "Request failed" }
    return requireNotNull(result)
}
