/*
 * Places a non-clickable watermark image inside an ad renderer view and sizes it from the render
 * area. The two insets and the image view are three lazy values built with WatermarkInitializer,
 * so each is created once per layout. The relative sizes are recomputed on every attach from the
 * current dimensions. attach takes the larger of each inset and its relative value, pads the view
 * by the padding and adds it to the renderer in a square slot. Companion.create builds a layout
 * and attaches it right away.
 */
package com.zenvovel.ads.renderers.utils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import android.content.Context;
import android.widget.FrameLayout;

import com.zenvovel.ads.core.R;
import com.zenvovel.ads.device.Dimensions;
import com.zenvovel.ads.device.DimensionsProvider;
import com.zenvovel.ads.extensions.DipsKt;
import com.zenvovel.ads.extensions.ViewKt;
import com.zenvovel.ads.renderers.AdRendererView;

import unnamed.WatermarkImageView;
import unnamed.WatermarkInitializer;

public final class WatermarkLayout {

    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
    private final AdRendererView renderer;
    private final Lazy largeInset$delegate;
    private final Lazy smallInset$delegate;
    private final Lazy watermarkView$delegate;

    public WatermarkLayout(AdRendererView adRendererView) {
        Intrinsics.checkNotNullParameter(adRendererView, "adRendererView");
        this.renderer = adRendererView;
        this.largeInset$delegate = LazyKt.lazy(new WatermarkInitializer(this, 0));
        this.smallInset$delegate = LazyKt.lazy(new WatermarkInitializer(this, 1));
        this.watermarkView$delegate = LazyKt.lazy(new WatermarkInitializer(this, 2));
    }

    private final Context getContext() {
        Context context = this.renderer.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        return context;
    }

    /**
     * Falls back from the render size to the view size, then to the device dimensions, and finally
     * to 0 by 0. In that last case the relative sizes below become 0 and the lazy insets alone
     * decide.
     */
    private final Dimensions getRenderDimensions() {
        Dimensions dimensions = this.renderer.getRenderSize();
        if (dimensions == null) {
            dimensions = this.renderer.getSize();
            if (dimensions == null) {
                DimensionsProvider provider = DimensionsProvider.instance;
                dimensions = provider.getDimensions(this.getContext());
                if (dimensions == null) {
                    dimensions = new Dimensions(0, 0);
                }
            }
        }

        return dimensions;
    }

    private final int getLargeInset() {
        return ((Number)this.largeInset$delegate.getValue()).intValue();
    }

    // Accessors used by the lazy initializers.
    public static int getSizeDips(WatermarkLayout layout) {
        return sizeDips(layout);
    }

    public static int getPaddingDips(WatermarkLayout layout) {
        return paddingDips(layout);
    }

    public static WatermarkImageView newWatermarkView(WatermarkLayout layout) {
        return createWatermarkView(layout);
    }

    private final int getRelativeSize() {
        // Six percent of the shortest width, rounded; a shortest width of 1000 px gives 60.
        return MathKt.roundToInt(this.getRenderDimensions().getShortestWidth() * 0.06);
    }

    private final int getSmallInset() {
        return ((Number)this.smallInset$delegate.getValue()).intValue();
    }

    private final int getPadding() {
        // With a shortest width of 1000 px the relative padding is 30, so padding is 30 unless the
        // large inset is bigger.
        return Math.max(this.getLargeInset(), this.getRelativePadding());
    }

    private final int getRelativePadding() {
        // Three percent of the shortest width, rounded; 1000 px gives 30.
        return MathKt.roundToInt(this.getRenderDimensions().getShortestWidth() * 0.03);
    }

    private final int getWatermarkSize() {
        return Math.max(this.getSmallInset(), this.getRelativeSize());
    }

    private final WatermarkImageView getWatermarkView() {
        return (WatermarkImageView)this.watermarkView$delegate.getValue();
    }

    public final void attach() {
        // Removes the view from any earlier parent first, since the same lazy view is reused and
        // Android refuses to add a view that already has a parent.
        ViewKt.removeFromParent(this.getWatermarkView());
        int padding = this.getPadding();
        int size = this.getWatermarkSize();
        // The slot holds the image plus padding on both sides; padding 30 and size 60 give a 120
        // by 120 slot.
        int dimension = 2 * padding + size;
        WatermarkImageView watermark = this.getWatermarkView();
        watermark.setPadding(padding, padding, padding, padding);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(dimension, dimension, 8388691);
        this.renderer.addView(this.getWatermarkView(), params);
    }

    private static final int paddingDips(WatermarkLayout layout) {
        return DipsKt.dipsToIntPixels(layout.getContext(), 4);
    }

    private static final int sizeDips(WatermarkLayout layout) {
        return DipsKt.dipsToIntPixels(layout.getContext(), 16);
    }

    private static final WatermarkImageView createWatermarkView(WatermarkLayout layout) {
        WatermarkImageView watermark = new WatermarkImageView(layout.getContext());
        layout.configureWatermarkView(watermark);
        return watermark;
    }

    private final void configureWatermarkView(WatermarkImageView watermark) {
        // The view is neither clickable nor focusable, so it does not intercept touches or focus.
        watermark.setClickable(false);
        watermark.setFocusable(false);
        watermark.setImageResource(R.drawable.zenvovel_watermark);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Attaches immediately, so the returned layout's watermark is already added to the
         * renderer.
         */
        public final WatermarkLayout create(AdRendererView adRendererView) {
            Intrinsics.checkNotNullParameter(adRendererView, "adRendererView");
            WatermarkLayout layout = new WatermarkLayout(adRendererView);
            layout.attach();
            return layout;
        }
    }
}
