/*
 * Carries the body of a consent POST: an asset key, an auid value, the consent data and an
 * optional udid, each mapped to its JSON key by @SerializedName. The constructor requires every
 * field except udid to be non-null. equals, hashCode and toString cover all four fields.
 */
package com.zenvovel.ads.consent.api;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import com.zenvovel.ads.consent.models.ConsentData;


public final class ConsentRequest {
    @SerializedName("assetKey")
    private final String assetKey;
    @SerializedName("auid")
    private final String auid;
    @SerializedName("consent")
    private final ConsentData consent;
    @SerializedName("udid")
    private final String udid;

    public ConsentRequest(String assetKey, String auid, ConsentData consent, String udid) {
        // A null in any of these three fails here before any field is set; only udid may be null.
        Intrinsics.checkNotNullParameter(assetKey, "assetKey");
        Intrinsics.checkNotNullParameter(auid, "auid");
        Intrinsics.checkNotNullParameter(consent, "consent");
        this.assetKey = assetKey;
        this.auid = auid;
        this.consent = consent;
        this.udid = udid;
    }

    @Override
    public int hashCode() {
        // Combines the fields in declaration order as ((assetKey*31+auid)*31+consent)*31+udid.
        // Only udid can be null, and then it adds 0.
        int hash = (assetKey.hashCode() * 31 + java.util.Objects.hashCode(auid)) * 31;
        int result = (consent.hashCode() + hash) * 31;
        String udid = this.udid;
        return result + (udid == null ? 0 : udid.hashCode());
    }

    @Override
    public String toString() {
        return new StringBuilder("ConsentRequest(assetKey=").append(assetKey).append(", auid=").append(auid)
                .append(", consent=").append(consent).append(", udid=").append(udid).append(')').toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ConsentRequest)) {
            return false;
        }
        ConsentRequest other = (ConsentRequest) o;
        if (!Intrinsics.areEqual(assetKey, other.assetKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(auid, other.auid)) {
            return false;
        }
        if (!Intrinsics.areEqual(consent, other.consent)) {
            return false;
        }
        // udid is compared null-safely, so two requests that both lack a udid still match.
        if (!Intrinsics.areEqual(udid, other.udid)) {
            return false;
        }
        return true;
    }
}
