package com.zenvovel.ads.google.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A Google Mobile Ads ad of an ad response: its ad unit and the custom targeting to send. */
data class GoogleParams(
    @SerializedName("adUnitId") val adUnitId: String,
    @SerializedName("extras") val extras: Map<String, String>? = null
) : Serializable
