/*
 * Lists two IAB special features, each holding a fixed numeric id, 1 or 2, exposed through getId.
 */
package com.zenvovel.ads.consent.iab;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum IabSpecialFeature {
    PRECISE_GEOLOCATION(1),
    SCAN_DEVICE_CHARACTERISTICS(2);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final int id;

    IabSpecialFeature(int id) {
        this.id = id;
    }

    public final int getId() {
        return id;
    }
}
