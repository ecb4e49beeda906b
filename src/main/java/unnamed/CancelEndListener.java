/*
 * Ends an animation as soon as it is cancelled, by calling end() from onAnimationCancel.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class CancelEndListener extends AnimatorListenerAdapter {

    @Override public final void onAnimationCancel(Animator animator) {
        animator.end();
    }
}
