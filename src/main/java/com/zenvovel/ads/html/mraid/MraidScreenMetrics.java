/*
 * Holds the ad, container, root view and screen rectangles captured for one MRAID measurement, and
 * offers each one rescaled against the context through RectExtensions.scale. Only adRect must be
 * present. The other three may be null, in which case their scaled getter also returns null. Each
 * scaled value is computed on its first request and then reused. equals, hashCode and toString use
 * only the five constructor values, never the cached scaled ones.
 */
package com.zenvovel.ads.html.mraid;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.Rect;

import com.zenvovel.ads.internal.extensions.RectExtensions;


public final class MraidScreenMetrics {

    private final Context context;

    private final Rect adRect;

    private final Rect containerRect;

    private final Rect rootViewRect;

    private final Rect screenRect;

    /**
     * Kotlin's lazy in its default mode runs the initializer at most once, even under concurrent
     * first access, and keeps the result for this instance.
     */
    private final Lazy scaledAdRect = LazyKt.lazy(() -> lazyAdRect(this));

    private final Lazy scaledContainerRect = LazyKt.lazy(() -> lazyContainerRect(this));
    private final Lazy scaledRootViewRect = LazyKt.lazy(() -> lazyRootViewRect(this));
    private final Lazy scaledScreenRect = LazyKt.lazy(() -> lazyScreenRect(this));

    public MraidScreenMetrics(Context context, Rect adRect, Rect containerRect, Rect rootViewRect, Rect screenRect) {
        Intrinsics.checkNotNullParameter(context, "context");
        // containerRect, rootViewRect and screenRect are not checked and may be null.
        Intrinsics.checkNotNullParameter(adRect, "adRect");
        this.context = context;
        this.adRect = adRect;
        this.containerRect = containerRect;
        this.rootViewRect = rootViewRect;
        this.screenRect = screenRect;
    }

    /**
     * These static helpers serve as the lazy initializers, each delegating to the matching private
     * scale method.
     */
    public static Rect lazyRootViewRect(MraidScreenMetrics mraidScreenMetrics) {
        return scaleRootViewRect(mraidScreenMetrics);
    }

    public static Rect lazyAdRect(MraidScreenMetrics mraidScreenMetrics) {
        return scaleAdRect(mraidScreenMetrics);
    }

    public static Rect lazyScreenRect(MraidScreenMetrics mraidScreenMetrics) {
        return scaleScreenRect(mraidScreenMetrics);
    }

    public static Rect lazyContainerRect(MraidScreenMetrics mraidScreenMetrics) {
        return scaleContainerRect(mraidScreenMetrics);
    }

    /**
     * Rect is mutable, but the scaled result is cached. Changes made to the original adRect after
     * the first call are therefore not reflected here. The other scaled getters behave the same
     * way.
     */
    public final Rect getScaledAdRect() {
        return (Rect) this.scaledAdRect.getValue();
    }

    public final Rect getScaledContainerRect() {
        return (Rect) this.scaledContainerRect.getValue();
    }

    public final Rect getScaledRootViewRect() {
        return (Rect) this.scaledRootViewRect.getValue();
    }

    public final Rect getScaledScreenRect() {
        return (Rect) this.scaledScreenRect.getValue();
    }

    private static final Rect scaleAdRect(MraidScreenMetrics mraidScreenMetrics) {
        return RectExtensions.scale(mraidScreenMetrics.adRect, mraidScreenMetrics.context);
    }

    private static final Rect scaleContainerRect(MraidScreenMetrics mraidScreenMetrics) {
        // A null container passes through as null instead of being scaled. The root view and
        // screen helpers below follow the same rule.
        Rect rect = mraidScreenMetrics.containerRect;
        if (rect != null) {
            return RectExtensions.scale(rect, mraidScreenMetrics.context);
        }
        return null;
    }

    private static final Rect scaleRootViewRect(MraidScreenMetrics mraidScreenMetrics) {
        Rect rect = mraidScreenMetrics.rootViewRect;
        if (rect != null) {
            return RectExtensions.scale(rect, mraidScreenMetrics.context);
        }
        return null;
    }

    private static final Rect scaleScreenRect(MraidScreenMetrics mraidScreenMetrics) {
        Rect rect = mraidScreenMetrics.screenRect;
        if (rect != null) {
            return RectExtensions.scale(rect, mraidScreenMetrics.context);
        }
        return null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MraidScreenMetrics)) {
            return false;
        }
        MraidScreenMetrics mraidScreenMetrics = (MraidScreenMetrics) obj;
        // The context takes part in equality, so metrics with equal rectangles but unequal
        // contexts are not equal.
        if (!Intrinsics.areEqual(this.context, mraidScreenMetrics.context)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.adRect, mraidScreenMetrics.adRect)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.containerRect, mraidScreenMetrics.containerRect)) {
            return false;
        }
        return (Intrinsics.areEqual(this.rootViewRect, mraidScreenMetrics.rootViewRect)) && Intrinsics.areEqual(this.screenRect, mraidScreenMetrics.screenRect);
    }

    @Override
    public int hashCode() {
        // Starts from context and adRect, both non-null, then adds in the three nullable rects
        // with 0 for null, multiplying by 31 between fields.
        int hashCode = (this.adRect.hashCode() + (this.context.hashCode() * 31)) * 31;
        Rect container = this.containerRect;
        int hashCode2 = (hashCode + (container == null ? 0 : container.hashCode())) * 31;
        Rect rootView = this.rootViewRect;
        int hashCode3 = (hashCode2 + (rootView == null ? 0 : rootView.hashCode())) * 31;
        Rect screen = this.screenRect;
        return hashCode3 + (screen != null ? screen.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("MraidScreenMetrics(context=");
        builder.append(this.context);
        builder.append(", adRect=");
        builder.append(this.adRect);
        builder.append(", containerRect=");
        builder.append(this.containerRect);
        builder.append(", rootViewRect=");
        builder.append(this.rootViewRect);
        builder.append(", screenRect=");
        builder.append(this.screenRect);
        builder.append(')');
        return builder.toString();
    }
}
