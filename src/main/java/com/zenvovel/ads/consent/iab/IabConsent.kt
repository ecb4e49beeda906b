package com.zenvovel.ads.consent.iab

import android.util.Base64

/**
 * An IAB TCF v2 TC string. Its core segment is read bit by bit: the special feature opt-ins
 * (12 bits) start at bit 140, the purpose consents (24 bits) at bit 152.
 */
class IabConsent(val tcString: String) {

    private val core = Base64.decode(
        tcString.substringBefore('.'),
        Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
    )

    init {
        // The first 6 bits hold the version. Any value other than 2 throws
        // IllegalArgumentException.
        require(bit(0, 6) == 2) { "Not a TCF v2 string" }
    }

    /** Consent to purpose 1, storing and reading information on the device. */
    val gdpr get() = bit(152, 1) == 1

    /**
     * Feature ids start at 1, so feature 1 is bit 140 and feature 12 is bit 151.
     */
    fun hasSpecialFeature(feature: IabSpecialFeature) = bit(140 + feature.id - 1, 1) == 1

    private fun bit(start: Int, length: Int): Int {
        var value = 0
        for (i in start until start + length) {
            // Bits past the decoded bytes read as 0, so a short string gives false instead of
            // throwing.
            val byte = core.getOrNull(i / 8)?.toInt() ?: 0
            value = (value shl 1) or ((byte shr (7 - i % 8)) and 1)
        }
        return value
    }
}
