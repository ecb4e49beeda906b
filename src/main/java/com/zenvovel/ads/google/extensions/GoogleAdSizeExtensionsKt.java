/*
 * Helpers that bridge Google AdSize with local types: one converts a size to pixel Dimensions for
 * a context, and one picks the first size in a collection that fits within given bounds.
 */
package com.zenvovel.ads.google.extensions;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import com.google.android.gms.ads.AdSize;
import com.zenvovel.ads.device.Dimensions;

import java.util.Collection;


public final class GoogleAdSizeExtensionsKt {

    public static final Dimensions toDimensions(AdSize adSize, Context context) {
        Intrinsics.checkNotNullParameter(adSize, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        // Pixel values depend on the context's display density, so the same AdSize can give
        // different Dimensions on different devices.
        int heightInPixels = adSize.getHeightInPixels(context);
        int widthInPixels = adSize.getWidthInPixels(context);
        return new Dimensions(widthInPixels, heightInPixels);
    }

    /**
     * Returns the first size, in iteration order, whose width and height are both at most the
     * bounds, or null when none fit or the collection is empty. For example, bounds 320x100 with
     * sizes [728x90, 320x50] give 320x50. The bounds are compared with getWidth/getHeight, not
     * with pixel values.
     */
    public static final AdSize findAdSize(Collection<AdSize> collection, int maxWidth, int maxHeight) {
        Intrinsics.checkNotNullParameter(collection, "<this>");
        for (AdSize adSize : collection) {
            if (adSize.getWidth() <= maxWidth && adSize.getHeight() <= maxHeight) {
                return adSize;
            }
        }
        return null;
    }
}
