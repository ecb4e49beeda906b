/*
 * Supplies the device's last known location from the platform LocationManager. The manager is
 * looked up once per instance, on first use. Each location request asks it for the enabled
 * providers, picks the first entry of the preferred list that is enabled, and reads that
 * provider's cached fix. A missing manager, no enabled match or no cached fix all give null. The
 * result is returned directly rather than by suspending.
 */
package com.zenvovel.ads.location.impl;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import java.util.Iterator;
import java.util.List;


public final class LocationManagerProvider extends BaseLocationProvider {

    public static final CompanionHolder Companion = new CompanionHolder(null);
    // Providers in order of preference
    private static final List<String> PROVIDERS = CollectionsKt.listOf(LocationManager.FUSED_PROVIDER, LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER);
    /**
     * Holds the LocationManager resolved on first access; it stays null for this instance if the
     * system service is not a LocationManager.
     */
    private final Lazy locationManager$delegate;

    public LocationManagerProvider(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.locationManager$delegate = LazyKt.lazy(() -> getLocationManager(context));

    }

    private static final LocationManager locationManager_delegate$lambda$2$lambda$1$lambda$0(Context context) {
        Object systemService = context.getSystemService(Context.LOCATION_SERVICE);
        return systemService instanceof LocationManager ? (LocationManager) systemService : null;
    }

    /**
     * Unlike the instance getter, this looks the service up again on every call and caches
     * nothing.
     */
    public static final LocationManager getLocationManager(Context context) {
        return locationManager_delegate$lambda$2$lambda$1$lambda$0(context);
    }

    private final LocationManager getLocationManager() {
        return (LocationManager) locationManager$delegate.getValue();
    }

    /**
     * Example: with enabled providers [network, gps], fused is not found, gps matches and is
     * returned, even though the platform listed network first.
     */
    private final String findBestProvider() {
        String next;
        List<String> enabledProviders = getEnabledProviders();
        if (enabledProviders == null) {
            return null;
        }
        Iterator<String> it = PROVIDERS.iterator();
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            if (enabledProviders.contains(next)) {
                break;
            }
        }
        return next;
    }

    @Override // com.zenvovel.ads.location.impl.BaseLocationProvider
    public Object getLastLocation(Continuation<? super Location> continuation) {
        Location location;
        String findBestProvider = findBestProvider();
        if (findBestProvider != null) {
            LocationManager locationManager = getLocationManager();
            location = locationManager != null ? locationManager.getLastKnownLocation(findBestProvider) : null;
        } else {
            location = null;
        }
        return location;
    }

    private final List<String> getEnabledProviders() {
        LocationManager locationManager = getLocationManager();
        if (locationManager != null) {
            // Passing true asks only for providers that are currently enabled.
            return locationManager.getProviders(true);
        }
        return null;
    }

    /**
     * Holds no state or methods; the marker constructor only forwards to the private one.
     */
    public static final class CompanionHolder {

        public CompanionHolder(DefaultConstructorMarker marker) {
            this();
        }

        private CompanionHolder() {
        }
    }
}
