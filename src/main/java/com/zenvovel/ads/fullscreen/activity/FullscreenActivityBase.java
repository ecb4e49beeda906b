/*
 * Supplies the layout for fullscreen ad activities by inflating one FullscreenBinding and handing
 * its parts to BaseFullscreenActivity. The root becomes the activity's view and the container
 * receives the renderer. The content view is revealed only after the close-button layout and
 * padding are applied. The binding is inflated lazily on first access and then reused, so every
 * hook works on the same view tree.
 */
package com.zenvovel.ads.fullscreen.activity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.zenvovel.ads.core.databinding.FullscreenBinding;
import com.zenvovel.ads.renderers.AdRendererView;

import unnamed.Initializer;

public abstract class FullscreenActivityBase extends BaseFullscreenActivity {
    /**
     * Holds the binding. The Initializer receives this activity, and the value is created on the
     * first getValue call and cached for all later calls.
     */
    private final Lazy binding$delegate = LazyKt.lazy(new Initializer(this, 21));

    private static final FullscreenBinding binding_delegate$lambda$0(FullscreenActivityBase activity) {
        return FullscreenBinding.inflate(activity.getLayoutInflater());
    }

    public static FullscreenBinding createBinding(FullscreenActivityBase activity) {
        return binding_delegate$lambda$0(activity);
    }

    private final FullscreenBinding getBinding() {
        return (FullscreenBinding) this.binding$delegate.getValue();
    }

    @Override // com.zenvovel.ads.fullscreen.activity.BaseFullscreenActivity
    public void addRendererView(AdRendererView rendererView) {
        Intrinsics.checkNotNullParameter(rendererView, "view");
        // -1 is MATCH_PARENT for both dimensions, so the renderer fills the container.
        getBinding().container.addView(rendererView, new FrameLayout.LayoutParams(-1, -1));
    }

    @Override // com.zenvovel.ads.fullscreen.activity.BaseFullscreenActivity
    public View createRootView() {
        RelativeLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override // com.zenvovel.ads.fullscreen.activity.BaseFullscreenActivity
    public void showContent() {
        View view = getBinding().content;
        Intrinsics.checkNotNull(view);
        // Layout and padding are applied while the view is still hidden, and only then is it made
        // visible (0 is View.VISIBLE), so it first appears already positioned.
        applyCloseButtonLayout(view);
        readCloseButtonPadding(view);
        view.setVisibility(0);
    }
}
