package com.zenvovel.ads.consent.extensions;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import com.zenvovel.ads.consent.ConsentManager;
import com.zenvovel.ads.consent.models.ConsentData;


public final class ConsentExtensionsKt {
    /**
     * Returns the consent data or throws an exception if not available.
     */
    public static final ConsentData requireConsentData(ConsentManager manager, Context context) {
        // The receiver is checked only for null; the lookup goes through the static
        // ConsentManager.get.
        Intrinsics.checkNotNullParameter(manager, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        ConsentData data = ConsentManager.get(context);
        // Turns absent consent into IllegalArgumentException so callers never see null.
        if (data == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return data;
    }

    /**
     * Asserts whether or not we can collect data based on the gathered consent.
     */
    public static final void requireCanCollectData(ConsentManager manager, Context context) {
        Intrinsics.checkNotNullParameter(manager, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        // Throws rather than returning false, so callers can stop before collecting any data.
        if (!ConsentManager.canCollectData(context)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
    }
}
