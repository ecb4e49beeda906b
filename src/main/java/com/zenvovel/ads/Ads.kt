package com.zenvovel.ads

import com.google.gson.annotations.SerializedName
import com.zenvovel.ads.google.models.GoogleParams
import java.io.Serializable

/**
 * The SerializedName values are the strings the server sends, for example "app-open" for APP_OPEN.
 */
enum class AdType {
    @SerializedName("banner") BANNER,
    @SerializedName("interstitial") INTERSTITIAL,
    @SerializedName("rewarded") REWARDED,
    @SerializedName("app-open") APP_OPEN,
    @SerializedName("native") NATIVE;

    /**
     * Every type except BANNER and NATIVE covers the whole screen.
     */
    fun isFullscreen() = this == INTERSTITIAL || this == REWARDED || this == APP_OPEN
}

enum class AdFormat { HTML, IMAGE, GOOGLE }

/** What an ad earns, in currency units. */
data class AdValue(
    val currency: String?,
    val source: String?,
    val precision: Precision?,
    val value: Double
) : Serializable {
    enum class Precision { ESTIMATED, PUBLISHER_DEFINED, PRECISE }
}

/** The price the server gives an ad with. */
data class AdPrice(
    @SerializedName("value") val value: Double?,
    @SerializedName("currency") val currency: String?,
    @SerializedName("source") val source: String?,
    @SerializedName("precision") val precision: AdValue.Precision?
) : Serializable

/** The body of an ad request: what is asked for, beside the device's sections. */
class AdRequest(
    @SerializedName("appId") val appId: String?,
    @SerializedName("media") val media: String?,
    @SerializedName("extras") val extras: Map<String, String>,
    @SerializedName("isTestMode") val isTestMode: Boolean,
    @SerializedName("isChildDirected") val isChildDirected: Boolean,
    @SerializedName("maxAdContentRating") val maxAdContentRating: AdContentRating?,
    @SerializedName("adType") val adType: AdType
) : com.zenvovel.ads.api.requests.AdRequest()

/** The server's answer to an ad request: one ad, and the network (module) that renders it. */
data class AdResponse(
    @SerializedName("id") val id: String,
    @SerializedName("type") val type: AdType,
    @SerializedName("format") val format: AdFormat? = null,
    @SerializedName("html") val html: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("imageUrl") val imageUrl: String? = null,
    @SerializedName("price") val price: AdPrice? = null,
    @SerializedName("google") val google: GoogleParams? = null
) : Serializable

/** Why an ad did not load or show. */
data class AdError(val message: String)

/** What an ad earned, as its network reported it. */
data class RevenueData(val value: AdValue)
