/*
 * Turns an ad response into a revenue event by asking AdValueFactory for its value. A response
 * without a price, or whose price has no value, yields null instead of an event.
 */
package com.zenvovel.ads.events.factories;

import kotlin.jvm.internal.Intrinsics;
import com.zenvovel.ads.AdResponse;
import com.zenvovel.ads.AdValue;
import com.zenvovel.ads.events.models.RevenueEvent;
import com.zenvovel.ads.factories.AdValueFactory;


public final class RevenueEventFactory {

    public static final RevenueEventFactory INSTANCE = new RevenueEventFactory();

    private RevenueEventFactory() {
    }

    public final RevenueEvent createRevenueEvent(AdResponse adResponse) {
        Intrinsics.checkNotNullParameter(adResponse, "adResponse");
        AdValue adValue = AdValueFactory.INSTANCE.createFromResponse(adResponse);
        // Null here covers both a missing price and a missing amount, because createFromResponse
        // folds the two cases together.
        if (adValue == null) {
            return null;
        }
        return new RevenueEvent(adValue);
    }
}
