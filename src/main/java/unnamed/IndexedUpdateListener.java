package unnamed;

import android.animation.ValueAnimator;

/** Fades the dropdown icon (ExposedDropdownMenuEndIconDelegate). */
public final class IndexedUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final ExposedDropdownMenuEndIconDelegate delegate;
    public final int kind;

    public IndexedUpdateListener(ExposedDropdownMenuEndIconDelegate delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, or this cast throws.
        delegate.endIconView.setAlpha((Float) animation.getAnimatedValue());
    }
}
