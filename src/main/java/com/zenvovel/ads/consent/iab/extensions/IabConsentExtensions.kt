@file:JvmName("IabConsentExtensionsKt")

package com.zenvovel.ads.consent.iab.extensions

import com.zenvovel.ads.consent.iab.IabConsent
import com.zenvovel.ads.consent.iab.IabSpecialFeature

/**
 * True only when the precise geolocation opt-in bit is set.
 */
fun allowsLocation(consent: IabConsent) = consent.hasSpecialFeature(IabSpecialFeature.PRECISE_GEOLOCATION)
