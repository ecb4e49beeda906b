/*
 * Extension helpers on HttpRequests that run GET calls for one URL or a list of URLs.
 */
package com.zenvovel.ads.network.extensions

import com.zenvovel.ads.network.http.HttpRequests
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal suspend fun HttpRequests.getAllAsync(urls: List<String>) = urls.map { getAsync(it) }

/**
 * coroutineScope returns only after the launched get finishes, so list calls run one after
 * another.
 */
internal suspend fun HttpRequests.getAsync(url: String) = coroutineScope { launch {
    get(url)
} }
