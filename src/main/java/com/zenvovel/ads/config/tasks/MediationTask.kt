package com.zenvovel.ads.config.tasks

import android.content.Context
import com.zenvovel.ads.config.models.Config
import com.zenvovel.ads.mediation.managers.MediationManager
import kotlinx.coroutines.awaitAll

internal object MediationTask {

    /**
     *  Initializes mediation networks based on the configuration.
     *
     *  @param context A [Context] object.
     *  @param config A [Config] object.
     */
    suspend fun start(context: Context, config: Config) {
        // Without a networks list there is nothing to initialize, so no mediation setup happens at
        // all.
        val networks = config.networks ?: return
        // A null result from the manager is skipped; otherwise this waits until every network has
        // finished initializing.
        MediationManager.initializeAll(context, networks)?.awaitAll()
    }

}
