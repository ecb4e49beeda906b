package com.zenvovel.ads

import android.content.Context
import com.zenvovel.ads.config.ConfigManager
import com.zenvovel.ads.config.ConfigTasks
import com.zenvovel.ads.consent.iab.IabConsentDetector
import com.zenvovel.ads.lifecycle.ProcessLifecycle
import com.zenvovel.ads.lifecycle.api.ActivityRecorder
import com.zenvovel.ads.mediation.managers.MediationManager
import com.zenvovel.ads.referrer.InstallReferrerRecorder
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The SDK's entry: initialize stores the asset key and the API server's address, fetches the
 * config (cache or server) and runs its tasks; wait runs a block once that is done.
 */
object ZenvovelSdk {

    private const val VERSION = "1.0.0"

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Completed once, with whether a config was obtained. False still counts as initialized.
     */
    private val initialized = CompletableDeferred<Boolean>()

    lateinit var context: Context
        private set
    var assetKey: String? = null
        private set
    var apiUrl: String? = null
        private set

    @JvmStatic
    fun getVersion() = VERSION

    val isInitialized get() = initialized.isCompleted

    fun initialize(context: Context, assetKey: String, apiUrl: String): Job {
        // Only the application context is kept, so this static field never holds an activity.
        this.context = context.applicationContext
        this.assetKey = assetKey
        this.apiUrl = apiUrl
        IabConsentDetector.initialize(this.context)
        MediationManager.loadAdapters(this.context)
        InstallReferrerRecorder.initialize(this.context)
        ProcessLifecycle.register(this.context)
        // Runs on Dispatchers.Main.
        return scope.launch {
            val config = ConfigManager.fetch(this@ZenvovelSdk.context)
            if (config != null) {
                MediationConfigStore.get(this@ZenvovelSdk.context).save(config.networks)
                ConfigTasks.start(this@ZenvovelSdk.context, config)
            }
            // Completed after the networks are saved and the tasks are started, so blocks given to
            // wait see both.
            initialized.complete(config != null)
            ActivityRecorder.recordIfForeground(this@ZenvovelSdk.context)
        }
    }

    /**
     * Blocks queued before initialize finishes run afterwards. If initialize is never called, they
     * never run.
     */
    fun wait(block: suspend () -> Unit) = scope.launch {
        initialized.await()
        block()
    }
}
