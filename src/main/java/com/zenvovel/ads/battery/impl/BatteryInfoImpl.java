/*
 * Reads battery capacity, charge counter and status from the platform BatteryManager. The manager
 * is looked up once through the Context on first use and shared by all three getters. When that
 * lookup yields nothing, each getter returns null instead of a value.
 */
package com.zenvovel.ads.battery.impl;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import android.content.Context;
import android.os.BatteryManager;

import com.zenvovel.ads.battery.BatteryStatus;


public final class BatteryInfoImpl extends BaseBatteryReader {
    private final Lazy managerDelegate;

    public BatteryInfoImpl(Context context) {
        super(context);
        // Lazy defers the system-service lookup to the first getter call and caches its outcome,
        // including a null result, so a failed lookup is not retried.
        this.managerDelegate = LazyKt.lazy(() -> fetchBatteryManager(context));
    }

    public static BatteryManager fetchBatteryManager(Context context) {
        return resolveBatteryManager(context);
    }

    @Override
    public Integer getCapacity() {
        BatteryManager batteryManager = getBatteryManager();
        if (batteryManager != null) {
            // BATTERY_PROPERTY_CAPACITY is the remaining charge as a whole percentage, for example
            // 57.
            return Integer.valueOf(batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY));
        }
        return null;
    }

    @Override
    public Integer getChargeCounter() {
        BatteryManager batteryManager = getBatteryManager();
        if (batteryManager != null) {
            return Integer.valueOf(batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER));
        }
        return null;
    }

    @Override
    public BatteryStatus getStatus() {
        BatteryManager batteryManager = getBatteryManager();
        if (batteryManager == null) {
            return null;
        }
        return BatteryStatus.Companion.fromValue(batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_STATUS));
    }

    // Returns null when the service is unavailable or the lookup fails.
    private static final BatteryManager resolveBatteryManager(Context context) {
        Object result;
        try {
            Object systemService = context.getSystemService(Context.BATTERY_SERVICE);
            // A service object of any other type is treated the same as a missing one.
            if (systemService instanceof BatteryManager) {
                result = (BatteryManager) systemService;
            } else {
                result = null;
            }
        } catch (Throwable t) {
            // A thrown exception is held as a failure value so that the return below can turn it
            // into null.
            result = ResultKt.createFailure(t);
        }
        return (BatteryManager) (!(result instanceof Result.Failure) ? result : null);
    }

    private final BatteryManager getBatteryManager() {
        return (BatteryManager) this.managerDelegate.getValue();
    }
}
