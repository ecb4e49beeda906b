/*
 * Plain holder grouping an animator, transition, view, window id, label and cancel callback for
 * one animation, with public fields and no logic.
 */
package unnamed;

import androidx.transition.Transition;

import android.animation.Animator;
import android.view.View;
import android.view.WindowId;

public final class ViewAnimationState {
    public Animator animator;
    public Cancellable callback;
    public String label;
    public Transition transition;
    public View view;
    public WindowId windowId;
}
