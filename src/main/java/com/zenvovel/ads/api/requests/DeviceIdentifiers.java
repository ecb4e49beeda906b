/*
 * Carries the identifier fields that AdRequest inherits, each serialized under its @SerializedName
 * key.
 */
package com.zenvovel.ads.api.requests;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import com.zenvovel.ads.identifier.IdentifierType;


public class DeviceIdentifiers {

    @SerializedName("assetKey")
    private String assetKey;

    /**
     * Unlike the other fields, auid is public. Its setter rejects null, but code can still assign
     * the field directly and skip that check.
     */
    @SerializedName("auid")
    public String auid;

    @SerializedName("udid")
    private String udid;

    @SerializedName("udidType")
    private IdentifierType udidType;

    public final void setAssetKey(String assetKey) {
        this.assetKey = assetKey;
    }

    public final void setAuid(String auid) {
        // Throws if auid is null, so the field is never set to null through this setter.
        Intrinsics.checkNotNullParameter(auid, "<set-?>");
        this.auid = auid;
    }

    public final void setUdid(String udid) {
        this.udid = udid;
    }

    public final void setUdidType(IdentifierType identifierType) {
        this.udidType = identifierType;
    }
}
