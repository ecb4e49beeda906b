/*
 * Immutable value holding install referrer data, with Gson names for its four fields and
 * value-based equals, hashCode and toString.
 */
package com.zenvovel.ads.referrer.models;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import java.util.Date;


public final class InstallReferrer {

    @SerializedName("clickTime")
    private final Date clickTime;

    @SerializedName("installTime")
    private final Date installTime;

    @SerializedName("referrer")
    private final String referrer;

    @SerializedName("version")
    private final String version;

    /**
     * Only referrer is checked for null; the two dates and version may be null, and equals and
     * hashCode handle that.
     */
    public InstallReferrer(Date clickTime, Date installTime, String referrer, String version) {
        Intrinsics.checkNotNullParameter(referrer, "referrer");
        this.clickTime = clickTime;
        this.installTime = installTime;
        this.referrer = referrer;
        this.version = version;
    }

    @Override
    public int hashCode() {
        Date clickTime = this.clickTime;
        // Null fields hash as 0 and each step multiplies by 31. With only referrer set, to hash h,
        // the result is ((0 + 0) * 31 + h) * 31 + 0 = 31h.
        int result = (clickTime != null ? clickTime.hashCode() : 0) * 31;
        Date installTime = this.installTime;
        result = ((result + (installTime != null ? installTime.hashCode() : 0)) * 31 + java.util.Objects.hashCode(this.referrer)) * 31;
        String version = this.version;
        return result + (version != null ? version.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("InstallReferrer(clickTime=").append(this.clickTime)
                .append(", installTime=").append(this.installTime).append(", referrer=")
                .append(this.referrer).append(", version=").append(this.version).append(')').toString();
    }

    @Override
    public boolean equals(Object other) {
        // Fields are compared in the order clickTime, installTime, referrer, version, stopping at
        // the first difference; an object of any other class is never equal.
        if (this == other) {
            return true;
        } else if (!(other instanceof InstallReferrer)) {
            return false;
        } else {
            InstallReferrer that = (InstallReferrer)other;
            if (!Intrinsics.areEqual(this.clickTime, that.clickTime)) {
                return false;
            } else if (!Intrinsics.areEqual(this.installTime, that.installTime)) {
                return false;
            } else if (!Intrinsics.areEqual(this.referrer, that.referrer)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.version, that.version);
            }
        }
    }
}
