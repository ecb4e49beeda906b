package com.zenvovel.ads.location.impl

import android.content.Context
import android.content.ContextWrapper
import android.location.Location

/**
 * A ContextWrapper, so subclasses call Context methods on the given context directly.
 */
abstract class BaseLocationProvider(base: Context) : ContextWrapper(base) {

    /**
     * Returns the last location or null.
     */
    abstract suspend fun getLastLocation(): Location?

    /**
     * Defaults to true; subclasses override when their backing service may be absent.
     */
    open fun isAvailable(): Boolean = true

}
