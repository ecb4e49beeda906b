/*
 * Converts a Google AdValue into the local AdValue. It maps the precision code, keeps the
 * currency, takes the source from the response's price and scales micros to a double amount.
 */
package com.zenvovel.ads.google.extensions;

import kotlin.jvm.internal.Intrinsics;
import com.zenvovel.ads.AdPrice;
import com.zenvovel.ads.AdResponse;
import com.zenvovel.ads.AdValue;


public final class GoogleAdValueExtensionsKt {

    public static final AdValue toAdValue(com.google.android.gms.ads.AdValue adValue, AdResponse adResponse) {
        AdValue.Precision precision;
        Intrinsics.checkNotNullParameter(adValue, "<this>");
        Intrinsics.checkNotNullParameter(adResponse, "adResponse");
        // Codes 1, 2 and 3 map to ESTIMATED, PUBLISHER_DEFINED and PRECISE. Any other code, such
        // as 0, gives a null precision.
        int precisionType = adValue.getPrecisionType();
        if (precisionType == 1) {
            precision = AdValue.Precision.ESTIMATED;
        } else if (precisionType == 2) {
            precision = AdValue.Precision.PUBLISHER_DEFINED;
        } else if (precisionType != 3) {
            precision = null;
        } else {
            precision = AdValue.Precision.PRECISE;
        }
        String currencyCode = adValue.getCurrencyCode();
        AdPrice price = adResponse.getPrice();
        // Source is null when the response has no price. Micros are divided by one million, so
        // 2,500,000 micros becomes 2.5.
        return new AdValue(currencyCode, price != null ? price.getSource() : null, precision, adValue.getValueMicros() / 1000000.0d);
    }
}
