/*
 * Maps MRAID orientation strings to screen orientations, with NONE standing for no orientation
 * (null). Companion.fromValue turns a string back into a constant by scanning all constants for an
 * exact match on value.
 */
package com.zenvovel.ads.html.mraid;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.zenvovel.ads.device.ScreenOrientation;

import java.util.NoSuchElementException;


public enum MraidOrientation {
    LANDSCAPE(ScreenOrientation.LANDSCAPE, "landscape"),
    /**
     * getOrientation returns null for this constant, so callers must handle null before using the
     * ScreenOrientation.
     */
    NONE(null, "none"),
    PORTRAIT(ScreenOrientation.PORTRAIT, "portrait");

    public static final Companion Companion = new Companion(null);
    private final ScreenOrientation orientation;

    private final String value;

    MraidOrientation(ScreenOrientation orientation, String value) {
        this.orientation = orientation;
        this.value = value;
    }

    public final ScreenOrientation getOrientation() {
        return this.orientation;
    }

    public final String getValue() {
        return this.value;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final MraidOrientation fromValue(String value) {
            Intrinsics.checkNotNullParameter(value, "value");
            // The comparison is exact and case-sensitive: "portrait" gives PORTRAIT, while
            // "Portrait" or "" matches nothing.
            for (MraidOrientation orientation : MraidOrientation.values()) {
                if (Intrinsics.areEqual(orientation.getValue(), value)) {
                    return orientation;
                }
            }
            // An unknown string throws instead of returning NONE, so code parsing outside input
            // must catch the exception or check the value first.
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
    }
}
