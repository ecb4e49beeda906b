package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.behavior.HideViewOnScrollBehavior;

/**
 * Slides a hidden view back into sight when touch exploration turns on. A view scrolled out of
 * reach could not otherwise be found by touch.
 */
public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {

    public final int mode;
    public final BehaviorHolder behavior;
    public final View view;

    public TouchExplorationListener(BehaviorHolder behavior, View view, int mode) {
        this.mode = mode;
        this.behavior = behavior;
        this.view = view;
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        // Mode 0 expects a HideBottomViewOnScrollBehavior; any other mode expects a
        // HideViewOnScrollBehavior. A mismatch throws ClassCastException.
        switch (mode) {
            case 0:
                HideBottomViewOnScrollBehavior hideBottomViewOnScrollBehavior = (HideBottomViewOnScrollBehavior) behavior;
                // Bring the view back when touch exploration turns on while it is scrolled away
                if (enabled && hideBottomViewOnScrollBehavior.currentState == 1) {
                    hideBottomViewOnScrollBehavior.slideUp(view);
                    return;
                }
                return;
            default:
                HideViewOnScrollBehavior hideViewOnScrollBehavior = (HideViewOnScrollBehavior) behavior;
                // Turning exploration off leaves the view where it is.
                if (enabled && hideViewOnScrollBehavior.currentState == 1) {
                    hideViewOnScrollBehavior.slideIn(view);
                    return;
                }
                return;
        }
    }
}
