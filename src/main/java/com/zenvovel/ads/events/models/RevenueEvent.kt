package com.zenvovel.ads.events.models

import com.google.gson.annotations.SerializedName
import com.zenvovel.ads.AdValue
import com.zenvovel.ads.events.api.models.EventData

/** An ad earned its value. */
data class RevenueEvent(@SerializedName("value") val value: AdValue) : EventData
