package com.zenvovel.ads.referrer.factories;

import kotlin.jvm.internal.Intrinsics;
import android.os.BaseBundle;

import java.util.Date;

import unnamed.InstallReferrerDetails;

import com.zenvovel.ads.referrer.models.InstallReferrer;

public final class InstallReferrerFactory {

    public static final InstallReferrerFactory instance = new InstallReferrerFactory();
    private InstallReferrerFactory() {}

    /**
     * Maps the referrer details bundle to the model. The timestamps are in seconds and are scaled
     * to milliseconds, for example 1700000000 s becomes 1700000000000 ms.
     */
    public final InstallReferrer create(InstallReferrerDetails details) {
        Intrinsics.checkNotNullParameter(details, "details");

        BaseBundle bundle = details.extras;
        // Both dates read the same install_begin_timestamp_seconds key, so clickTime and
        // installTime are always equal here.
        Date clickTime = new Date(1000 * bundle.getLong("install_begin_timestamp_seconds"));
        Date installTime = new Date(1000L * bundle.getLong("install_begin_timestamp_seconds"));
        String referrer = bundle.getString("install_referrer");
        // The referrer string must be present, or this check throws.
        Intrinsics.checkNotNullExpressionValue(referrer, "getInstallReferrer(...)");

        return new InstallReferrer(
            clickTime,
            installTime,
            referrer,
            bundle.getString("install_version")
        );
    }
}
