package com.zenvovel.ads.api.extensions

import android.content.Context
import android.location.Location
import com.zenvovel.ads.MediationConfigStore
import com.zenvovel.ads.ZenvovelSdk
import com.zenvovel.ads.api.factories.DeviceInfoFactory
import com.zenvovel.ads.api.factories.NetworkInfoFactory
import com.zenvovel.ads.api.factories.UserInfoFactory
import com.zenvovel.ads.api.factories.UserLocationFactory
import com.zenvovel.ads.api.requests.AdRequest
import com.zenvovel.ads.api.submodels.AppInfo
import com.zenvovel.ads.battery.impl.BatteryInfoImpl
import com.zenvovel.ads.consent.ConsentManager
import com.zenvovel.ads.identifier.DeviceIdResolver
import com.zenvovel.ads.identifier.IdentifierManager
import com.zenvovel.ads.referrer.models.InstallReferrer

/**
 * Fills a request body: the asset key, the device's identifiers and each section (app, device,
 * network, battery, location, user, consent, mediation). A section that can't be read stays null.
 * Nothing is sent.
 */
suspend fun AdRequest.execute(
    context: Context,
    location: Location? = null,
    useAddress: Boolean = false,
    installReferrer: InstallReferrer? = null
) {
    // Null when the SDK has not been initialized.
    setAssetKey(ZenvovelSdk.assetKey)
    setAuid(DeviceIdResolver.resolve(context))
    // Both identifier fields stay unset when fetch returns null.
    IdentifierManager.fetch(context)?.let {
        setUdid(it.id)
        setUdidType(it.type)
    }
    // A missing package or any other failure gives a null app section.
    setApp(runCatching {
        // versionCode is an Int and is widened to Long for the section.
        @Suppress("DEPRECATION")
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        @Suppress("DEPRECATION")
        AppInfo(context.packageName, info.versionName, info.versionCode.toLong(), installReferrer)
    }.getOrNull())
    setDevice(runCatching { DeviceInfoFactory.INSTANCE.getDeviceInfo(context) }.getOrNull())
    setNetwork(NetworkInfoFactory.INSTANCE.getNetworkInfo(context))
    setBattery(runCatching { BatteryInfoImpl(context).toBatteryInfo() }.getOrNull())
    setLocation(UserLocationFactory.create(context, location, useAddress))
    setUser(runCatching { UserInfoFactory.INSTANCE.getUserInfo(context) }.getOrNull())
    setConsent(ConsentManager.get(context))
    // The network names of the last saved config, or null if none has been saved.
    setMediation(MediationConfigStore.get(context).getMediationInfo())
}
