/*
 * Converts an IabConsent, or a raw string parsed into one, to ConsentData tagged with the IAB
 * source.
 */
package com.zenvovel.ads.consent.iab;

import kotlin.jvm.internal.Intrinsics;
import com.zenvovel.ads.consent.iab.extensions.IabConsentExtensionsKt;
import com.zenvovel.ads.consent.models.ConsentData;
import com.zenvovel.ads.consent.models.ConsentSource;


public final class IabConsentMapper {
    public static final IabConsentMapper INSTANCE = new IabConsentMapper();

    private IabConsentMapper() {}

    public final ConsentData toConsentData(IabConsent consent) {
        Intrinsics.checkNotNullParameter(consent, "consent");
        // The location permission comes from the allowsLocation extension on the consent, while
        // the getGdpr value and the TC string are passed through as read.
        return new ConsentData(consent.getGdpr(), IabConsentExtensionsKt.allowsLocation(consent), consent.getTcString(),
                ConsentSource.IAB);
    }

    public final ConsentData toConsentData(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return toConsentData(new IabConsent(value));
    }
}
