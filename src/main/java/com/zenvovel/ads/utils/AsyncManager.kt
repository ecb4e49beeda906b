package com.zenvovel.ads.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

/** Runs one fetch at a time: a fetch asked for while another runs joins it. */
abstract class AsyncManager<T> {

    /**
     * SupervisorJob: one failed fetch does not cancel the scope, so later fetches still run.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private var job: Deferred<T?>? = null

    /**
     * Synchronized so two callers can't both find no active job and start two.
     */
    @Synchronized
    fun fetchAsync(block: suspend () -> T?): Deferred<T?> =
        job?.takeIf { it.isActive } ?: scope.async { block() }.also { job = it }
}
