/*
 * Resolves mediation adapters from class names, caches each resolved instance, and initializes
 * them for each network configuration under a ten-second timeout. initialize loads its adapter on
 * demand, so loadAdapters only fills the cache ahead of time. initializeAll runs initialize for
 * each config on the main dispatcher.
 */
package com.zenvovel.ads.mediation.managers

import android.content.Context
import com.zenvovel.ads.MediationConfigStore
import com.zenvovel.ads.ZenvovelLog
import com.zenvovel.ads.extensions.emptyExtras
import com.zenvovel.ads.extensions.mapAsync
import com.zenvovel.ads.logging.Logger
import com.zenvovel.ads.mediation.MediationAdapter
import com.zenvovel.ads.mediation.models.NetworkConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withTimeout

/**
 * A singleton manager for loading mediation network adapters.
 */
internal object MediationManager {

    /**
     * Keyed by the full adapter class name and filled only by loadAdapter, with successfully
     * resolved instances.
     */
    private val adapters = mutableMapOf<String, MediationAdapter>()

    private val initializedNetworks = mutableSetOf<String>()

    /**
     * Returns the map itself, not a copy, so callers also see adapters loaded later.
     */
    fun getAdapters() = adapters

    suspend fun initialize(context: Context, network: NetworkConfig): Boolean {
        if (network.name in initializedNetworks) return true

        val adapter = loadAdapter(network.name) ?: return false

        // For example, "com.example.FooAdapter" logs as "FooAdapter". A name without a dot is used
        // whole.
        val networkName = network.name.substringAfterLast('.')
        val logger = Logger(networkName)

        return try {
            // A throw from networkVersion only logs null and does not abort initialization.
            val networkVersion = runCatching { adapter.networkVersion }.getOrNull()
            logger.i("Initializing adapter (version = ${adapter.version}, networkVersion = $networkVersion)")
            // After 10,000 ms withTimeout throws, and the catch below turns that into false like
            // any other failure.
            withTimeout(10_000L) {
                adapter.initialize(
                    context,
                    network.extras ?: emptyExtras()
                )
            }
            logger.i("Adapter initialized")
            true
        } catch (t: Throwable) {
            logger.e("Adapter failed to initialize", t)
            false
        }
    }

    suspend fun initializeAll(context: Context, networks: List<NetworkConfig>) =
        networks.mapAsync(Dispatchers.Main) { initialize(context, it) }

    fun loadAdapters(context: Context) {
        MediationConfigStore.get(context).networkNames
            ?.forEach(::loadAdapter)
    }

    /**
     * A cached adapter is returned without reflection. Otherwise the class must expose a static
     * INSTANCE field holding a MediationAdapter, as a Kotlin object does.
     */
    private fun loadAdapter(adapterClassName: String) = adapters[adapterClassName] ?: try {
        // A missing class or INSTANCE field is reported below as "not found"
        val adapter = try {
            val adapterClass = Class.forName(adapterClassName)
            try {
                // get(null) reads a static field. A value of the wrong type makes the cast throw,
                // which is caught and treated as not found.
                adapterClass.getField("INSTANCE").get(null) as MediationAdapter
            } catch (e: Throwable) {
                null
            }
        } catch (e: Throwable) {
            null
        }

        if (adapter != null) {
            adapters[adapterClassName] = adapter
            adapter
        } else {
            ZenvovelLog.w("Adapter not found: $adapterClassName")
            null
        }
    } catch (e: Throwable) {
        null
    }
}
