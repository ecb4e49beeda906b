package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** The end of the dropdown icon's fade (ExposedDropdownMenuEndIconDelegate). */
public final class IndexedAnimatorListener extends AnimatorListenerAdapter {

    public final ExposedDropdownMenuEndIconDelegate delegate;
    public final int kind;

    public IndexedAnimatorListener(ExposedDropdownMenuEndIconDelegate delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }

    /** Once the icon has faded out it takes its new state and fades in again. */
    @Override
    public void onAnimationEnd(Animator animation) {
        // The new state is set while the icon is faded out, so the change is not seen before it
        // fades back in.
        delegate.refreshIconState();
        delegate.showAnimator.start();
    }
}
