/*
 * Turns the current screen dimensions plus the context's density and dpi into a DisplayInfo. It
 * returns null rather than throwing when the dimensions are missing or any read fails.
 */
package com.zenvovel.ads.api.factories;

import kotlin.Result;
import kotlin.ResultKt;
import android.content.Context;

import com.zenvovel.ads.api.submodels.DisplayInfo;
import com.zenvovel.ads.device.Dimensions;
import com.zenvovel.ads.device.DimensionsProvider;
import com.zenvovel.ads.extensions.DipsKt;


public final class DisplayInfoFactory {
    public static final DisplayInfoFactory INSTANCE = new DisplayInfoFactory();

    private DisplayInfoFactory() {}

    /** Returns the display info, or null if the dimensions are unavailable or reading them fails. */
    public final DisplayInfo getDisplayInfo(Context context) {
        Object result;
        try {
            Dimensions dimensions = DimensionsProvider.INSTANCE.getDimensions(context);
            if (dimensions == null) {
                // Returns from inside the try, so missing dimensions never reach the failure
                // mapping below.
                return null;
            }
            // Density and dpi come from the context, while height and width come from the
            // provider, in that constructor order.
            result = new DisplayInfo(DipsKt.getDensity(context), DipsKt.getDpi(context),
                    dimensions.getHeight(), dimensions.getWidth());
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        return (DisplayInfo) (!(result instanceof Result.Failure) ? result : null);
    }
}
