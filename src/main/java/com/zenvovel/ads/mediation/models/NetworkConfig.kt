package com.zenvovel.ads.mediation.models

import com.google.gson.annotations.SerializedName
import com.zenvovel.ads.models.Extras

/** One mediation network of the config: its adapter's class name and the adapter's settings. */
data class NetworkConfig(
    @SerializedName("name") val name: String,
    @SerializedName("extras") val extras: Extras? = null
)
