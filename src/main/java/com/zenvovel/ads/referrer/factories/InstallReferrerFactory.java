package com.zenvovel.ads.referrer.factories;

import kotlin.jvm.internal.Intrinsics;
import java.util.Date;

import com.android.installreferrer.api.ReferrerDetails;

import com.zenvovel.ads.referrer.models.InstallReferrer;

public final class InstallReferrerFactory {

    public static final InstallReferrerFactory instance = new InstallReferrerFactory();
    private InstallReferrerFactory() {}

    /**
     * Maps the referrer details to the model. The timestamps are in seconds and are scaled
     * to milliseconds, for example 1700000000 s becomes 1700000000000 ms.
     */
    public final InstallReferrer create(ReferrerDetails details) {
        Intrinsics.checkNotNullParameter(details, "details");

        Date clickTime = new Date(1000 * details.getReferrerClickTimestampSeconds());
        Date installTime = new Date(1000L * details.getInstallBeginTimestampSeconds());
        String referrer = details.getInstallReferrer();
        // The referrer string must be present, or this check throws.
        Intrinsics.checkNotNullExpressionValue(referrer, "getInstallReferrer(...)");

        return new InstallReferrer(
            clickTime,
            installTime,
            referrer,
            details.getInstallVersion()
        );
    }
}
