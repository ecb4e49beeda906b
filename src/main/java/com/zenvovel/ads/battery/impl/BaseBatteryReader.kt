package com.zenvovel.ads.battery.impl

import android.content.Context
import com.zenvovel.ads.api.submodels.BatteryInfo
import com.zenvovel.ads.battery.BatteryStatus

/** Reads the battery's state; toBatteryInfo is the request's battery section. */
abstract class BaseBatteryReader(protected val context: Context) {
    /**
     * Each getter may return null, and that field of the battery section is then null.
     */
    abstract fun getCapacity(): Int?
    abstract fun getChargeCounter(): Int?
    abstract fun getStatus(): BatteryStatus?

    fun toBatteryInfo() = BatteryInfo(getCapacity(), getChargeCounter(), getStatus())
}
