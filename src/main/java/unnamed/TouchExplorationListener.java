/*
 * Reacts to accessibility touch exploration being switched on or off, with the action chosen by
 * mode. Mode 0 brings back a view hidden by HideBottomViewOnScrollBehavior, mode 2 changes whether
 * a dropdown's end icon is reachable by accessibility, and any other mode brings back a view
 * hidden by HideViewOnScrollBehavior. The behavior passed in must match the class cast for its
 * mode.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.behavior.HideViewOnScrollBehavior;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {

    /**
     * Mode 2 is set by the dropdown constructor, which is the only one that fills dropdown.
     */
    public final int mode;
    public final CoordinatorLayout.Behavior behavior;
    public final View view;
    public final ExposedDropdownMenuEndIconDelegate dropdown;

    public TouchExplorationListener(CoordinatorLayout.Behavior behavior, View view, int mode) {
        this.mode = mode;
        this.behavior = behavior;
        this.view = view;
        this.dropdown = null;
    }

    public TouchExplorationListener(ExposedDropdownMenuEndIconDelegate dropdown) {
        this.mode = 2;
        this.behavior = null;
        this.view = null;
        this.dropdown = dropdown;
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        switch (mode) {
            case 0:
                HideBottomViewOnScrollBehavior hideBottomViewOnScrollBehavior = (HideBottomViewOnScrollBehavior) behavior;
                // Bring the view back when touch exploration turns on while it is scrolled away
                if (enabled && hideBottomViewOnScrollBehavior.isScrolledDown()) {
                    hideBottomViewOnScrollBehavior.slideUp(view);
                    return;
                }
                return;
            case 2:
                // A dropdown that cannot be typed in is reached through its field, not its icon.
                if (dropdown.autoCompleteTextView != null && dropdown.autoCompleteTextView.getInputType() == 0) {
                    // Turning exploration on hides the icon from accessibility and turning it off
                    // restores it; an editable field or a missing text view leaves the icon
                    // untouched.
                    dropdown.endIconView.setImportantForAccessibility(enabled ? View.IMPORTANT_FOR_ACCESSIBILITY_NO : View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                }
                return;
            default:
                HideViewOnScrollBehavior hideViewOnScrollBehavior = (HideViewOnScrollBehavior) behavior;
                // Same recovery as mode 0 for the other behavior class, gated on its currentState
                // being 1 instead of isScrolledDown.
                if (enabled && hideViewOnScrollBehavior.currentState == 1) {
                    hideViewOnScrollBehavior.slideIn(view);
                    return;
                }
                return;
        }
    }
}
