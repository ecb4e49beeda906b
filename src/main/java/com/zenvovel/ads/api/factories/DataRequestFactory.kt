package com.zenvovel.ads.api.factories

import android.content.Context
import com.android.installreferrer.api.InstallReferrerClient
import com.zenvovel.ads.api.extensions.execute
import com.zenvovel.ads.api.requests.AdRequest
import com.zenvovel.ads.referrer.extensions.install
import com.zenvovel.ads.referrer.factories.InstallReferrerFactory
import com.zenvovel.ads.referrer.models.InstallReferrer

/** A request that only carries the device's data (app, with its install referrer, and sections). */
class DataRequest : AdRequest()

object DataRequestFactory {

    /**
     * Volatile so that a referrer cached on one thread is seen by others.
     */
    @Volatile
    private var installReferrer: InstallReferrer? = null

    /** Fills a data request; cached = false reads the install referrer afresh. */
    suspend fun create(context: Context, cached: Boolean = true) = DataRequest().apply {
        execute(context, installReferrer = getInstallReferrer(context, cached))
    }

    /**
     * The client is asked when cached is false or nothing is cached yet. A null result leaves the
     * cache unchanged.
     */
    private suspend fun getInstallReferrer(context: Context, cached: Boolean) =
        installReferrer?.takeIf { cached } ?: InstallReferrerClient.newBuilder(context).build()
            .install { InstallReferrerFactory.instance.create(it.installReferrer) }
            ?.also { installReferrer = it }
}
