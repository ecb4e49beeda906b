/*
 * Builds an AdValue from a price, or from a response's price, copying currency, source and
 * precision and unboxing the amount. Each method returns null when what it needs is absent, so a
 * response yields a value only if it has a price and that price has a value.
 */
package com.zenvovel.ads.factories;

import kotlin.jvm.internal.Intrinsics;
import com.zenvovel.ads.AdPrice;
import com.zenvovel.ads.AdResponse;
import com.zenvovel.ads.AdValue;


public final class AdValueFactory {

    public static final AdValueFactory INSTANCE = new AdValueFactory();

    private AdValueFactory() {
    }

    public final AdValue createFromPrice(AdPrice price) {
        Intrinsics.checkNotNullParameter(price, "price");
        // value is a boxed Double that may be null, and it is checked before doubleValue() so the
        // unboxing cannot throw.
        Double value = price.getValue();
        if (value == null) {
            return null;
        }
        return new AdValue(price.getCurrency(), price.getSource(), price.getPrecision(), value.doubleValue());
    }

    public final AdValue createFromResponse(AdResponse adResponse) {
        Intrinsics.checkNotNullParameter(adResponse, "adResponse");
        AdPrice adPrice = adResponse.getPrice();
        if (adPrice == null) {
            return null;
        }
        // Delegates to createFromPrice, so the null rule for a missing amount also applies here.
        return INSTANCE.createFromPrice(adPrice);
    }
}
