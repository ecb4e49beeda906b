package com.zenvovel.ads.consent.models

import com.google.gson.annotations.SerializedName

/**
 * The user's consent: gdpr tells whether data may be processed, location whether precise
 * location may be collected.
 */
data class ConsentData(
    @SerializedName("gdpr") val gdpr: Boolean,
    @SerializedName("location") val location: Boolean,
    @SerializedName("tcString") val tcString: String?,
    @SerializedName("source") val source: ConsentSource
)

/**
 * Gson stores these names as they stand in the consent JSON, so renaming a constant makes saved
 * consents unreadable.
 */
enum class ConsentSource { IAB, GOOGLE }
