package com.zenvovel.ads.extensions

import com.zenvovel.ads.models.Extras
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Starts block for each element at once; the caller awaits the results. */
suspend fun <T, R> Iterable<T>.mapAsync(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend (T) -> R
) = coroutineScope { map { async(context) { block(it) } } }

fun emptyExtras() = Extras()

/**
 * Null or "" throws IllegalArgumentException; blank text such as " " passes.
 */
fun String?.requireNotEmpty(): String = requireNotNull(this).also { require(it.isNotEmpty()) }
