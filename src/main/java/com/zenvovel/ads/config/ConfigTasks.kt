/*
 * Starts each config task through mapAsync with the given Config and suspends until all of them
 * have finished.
 */
package com.zenvovel.ads.config

import android.content.Context
import com.zenvovel.ads.config.models.Config
import com.zenvovel.ads.config.tasks.MediationTask
import com.zenvovel.ads.extensions.mapAsync
import kotlinx.coroutines.awaitAll

internal object ConfigTasks {

    /**
     * Each entry must offer start(context, config), which start launches and then awaits.
     */
    private val tasks = listOf(
        MediationTask,
    )

    /**
     *  Starts all config tasks.
     */
    suspend fun start(context: Context, config: Config) = tasks
        .mapAsync { it.start(context, config) }
        .awaitAll()
}
