/*
 * Builds a Google RequestConfiguration from the app's AdSettings. A child-directed setting turns
 * on child-directed treatment, and a maximum content rating is translated into Google's rating
 * string. Anything not configured is left unset on the builder rather than given an explicit
 * value. The rating translation goes through WhenMappings, a table from AdContentRating ordinal to
 * a small case number.
 */
package com.zenvovel.ads.google.factories;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import com.google.android.gms.ads.RequestConfiguration;
import com.zenvovel.ads.AdContentRating;
import com.zenvovel.ads.AdSettings;


public final class GoogleRequestConfigurationFactory {

    public static final GoogleRequestConfigurationFactory INSTANCE = new GoogleRequestConfigurationFactory();

    private GoogleRequestConfigurationFactory() {
    }

    /**
     * Example: AdContentRating.PG has case 3 in WhenMappings, so "PG" is returned. A null rating,
     * or an ordinal whose slot was never filled (still 0), returns null.
     */
    private final String getMaxContentRating(Context context) {
        AdContentRating maxAdContentRating = AdSettings.getMaxAdContentRating(context);
        if (maxAdContentRating == null) {
            return null;
        }
        int i = WhenMappings.$SwitchMap$com$zenvovel$ads$AdContentRating[maxAdContentRating.ordinal()];
        if (i == 1) {
            return "G";
        }
        if (i == 2) {
            return "MA";
        }
        if (i == 3) {
            return "PG";
        }
        if (i != 4) {
            return null;
        }
        return "T";
    }

    public final RequestConfiguration createRequestConfiguration(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        final RequestConfiguration.Builder builder = new RequestConfiguration.Builder();
        Context context2 = context;
        if (AdSettings.isChildDirected(context2)) {
            // Only the true case is written (1); when the app is not child-directed, the tag is
            // not set at all.
            builder.setTagForChildDirectedTreatment(1);
        }
        String maxContentRating = INSTANCE.getMaxContentRating(context2);
        // A null rating string leaves the builder's max content rating untouched.
        if (maxContentRating != null) {
            builder.setMaxAdContentRating(maxContentRating);
        }
        RequestConfiguration build = builder.build();
        Intrinsics.checkNotNullExpressionValue(build, "run(...)");
        return build;
    }

    /**
     * Maps AdContentRating ordinals to case numbers 1 to 4 so getMaxContentRating can branch on
     * ints. Every slot starts at 0, which matches no case.
     */
    public static final class WhenMappings {
        public static final int[] $SwitchMap$com$zenvovel$ads$AdContentRating;

        static {
            int[] mapping = new int[AdContentRating.values().length];
            // Each assignment is guarded by NoSuchFieldError, so an enum constant that is absent
            // at runtime leaves its slot at 0 instead of failing class initialization.
            try {
                mapping[AdContentRating.G.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[AdContentRating.MA.ordinal()] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[AdContentRating.PG.ordinal()] = 3;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[AdContentRating.T.ordinal()] = 4;
            } catch (NoSuchFieldError e) {}
            $SwitchMap$com$zenvovel$ads$AdContentRating = mapping;
        }
    }
}
