package com.zenvovel.ads.api.submodels

import com.google.gson.annotations.SerializedName
import com.zenvovel.ads.battery.BatteryStatus
import com.zenvovel.ads.device.DeviceType
import com.zenvovel.ads.device.ScreenOrientation
import com.zenvovel.ads.network.models.NetworkType
import com.zenvovel.ads.referrer.models.InstallReferrer
import com.zenvovel.ads.user.UserGender

// The sections of a request body. Their JSON keys are the field names.

data class DeviceInfo(
    val manufacturer: String?, val country: String?, val device: String?, val isLandscape: Boolean,
    val language: String?, val languageTag: String?, val model: String?,
    val orientation: ScreenOrientation?, val platform: String, val osVersion: String?,
    val sdkVersion: Int, val display: DisplayInfo?, val timeZone: String?,
    val deviceType: DeviceType?, val deviceId: String?
)

data class DisplayInfo(val density: Float, val dpi: Int, val height: Int, val width: Int)

data class NetworkInfo(val type: NetworkType?, val connected: Boolean?, val wifi: WifiDetails?)

data class WifiDetails(val bssid: String?, val frequency: Int?, val rssi: Int?, val ssid: String?)

data class UserInfo(val age: Int?, val gender: UserGender?, val userId: String?)

data class BatteryInfo(val capacity: Int?, val chargeCounter: Int?, val status: BatteryStatus?)

data class MediationAdapterInfo(val id: String, val networkVersion: String?, val version: String)

data class MediationInfo(val networks: List<String>?)

data class MobileAppInfo(val mediation: MediationInfo?)

data class AppInfo(
    @SerializedName("package") val packageName: String,
    val versionName: String?,
    val versionCode: Long,
    val installReferrer: InstallReferrer?
) {
    fun installReferrer() = installReferrer
}

// Nothing fills these three sections.
class InstalledApp

class CellularInfo

class GoogleInfo

data class LocationInfo(
    val accuracy: Accuracy?, val adminArea: String?, val altitude: Double?, val bearing: Float?,
    val city: String?, val countryCode: String?, val date: java.util.Date?, val featureName: String?,
    val latitude: Double, val longitude: Double, val postalCode: String?, val provider: String?,
    val speed: Speed?, val subAdminArea: String?, val subLocality: String?,
    val subThoroughfare: String?, val thoroughfare: String?
) {
    data class Accuracy(val bearing: Float?, val horizontal: Float)

    data class Speed(val accuracy: Float?, val value: Float)
}
