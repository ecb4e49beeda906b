/*
 * Measures an MraidWebView's placement on screen and packages it as MraidScreenMetrics. It takes
 * the full screen size from DimensionsProvider. It then reads the on-screen bounds of the view,
 * its direct parent and the nearest content or root view, each from getLocationOnScreen plus width
 * and height.
 */
package com.zenvovel.ads.html.mraid;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;

import com.zenvovel.ads.device.Dimensions;
import com.zenvovel.ads.device.DimensionsProvider;
import com.zenvovel.ads.internal.extensions.ViewExtensions;


public final class MraidScreenMetricsFactory {

    public static final MraidScreenMetricsFactory INSTANCE = new MraidScreenMetricsFactory();

    private MraidScreenMetricsFactory() {
    }

    public final MraidScreenMetrics createScreenMetrics(MraidWebView view) {
        Intrinsics.checkNotNullParameter(view, "webView");
        Context context = view.getContext();
        Dimensions dimensions = DimensionsProvider.INSTANCE.getScreenDimensions(context);
        // Left null when the screen dimensions are unavailable; otherwise the screen rect always
        // starts at (0, 0).
        Rect screenRect = dimensions == null ? null : new Rect(0, 0, dimensions.getWidth(), dimensions.getHeight());
        int[] location = new int[2];
        // Values reflect layout at the moment of the call. Before layout the widths and heights
        // are 0, so each rect collapses to its origin.
        view.getLocationOnScreen(location);
        // The Rect holds the view's on-screen edges. For example, a 300x250 view at (20, 100) gives
        // Rect(20, 100, 320, 350).
        Rect adRect = new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
        ViewParent parent = view.getParent();
        // A parent that is not a View yields no container rect.
        View parentView = parent instanceof View ? (View) parent : null;
        Rect rect = null;
        if (parentView != null) {
            int[] parentLocation = new int[2];
            parentView.getLocationOnScreen(parentLocation);
            rect = new Rect(parentLocation[0], parentLocation[1], parentLocation[0] + parentView.getWidth(), parentLocation[1] + parentView.getHeight());
        }
        // Prefers the content view and falls back to the root view. If both lookups return null,
        // rootViewRect stays null.
        View rootView = ViewExtensions.findContentView(view);
        if (rootView == null) {
            rootView = ViewExtensions.findRootView(view);
        }
        Rect rootViewRect = null;
        if (rootView != null) {
            int[] rootLocation = new int[2];
            rootView.getLocationOnScreen(rootLocation);
            rootViewRect = new Rect(rootLocation[0], rootLocation[1], rootLocation[0] + rootView.getWidth(), rootLocation[1] + rootView.getHeight());
        }
        return new MraidScreenMetrics(context, adRect, rect, rootViewRect, screenRect);
    }
}
