package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class IndicatorAnimatorListener extends AnimatorListenerAdapter {

    public final int mode;
    public final CircularIndeterminateAnimator indicator;

    public IndicatorAnimatorListener(CircularIndeterminateAnimator it, int id) {
        mode = id;
        indicator = it;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (mode) {
            default:
                super.onAnimationEnd(animation);
                break;
            case 1:
                super.onAnimationEnd(animation);
                CircularIndeterminateAnimator indicator = this.indicator;
                indicator.cancelImmediately();
                AnimationEndCallback callback = indicator.completeCallback;
                if (callback != null) {
                    callback.onAnimationEnd((IndeterminateProgressDrawable) indicator.drawable);
                    break;
                }
                break;
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        switch (mode) {
            default:
                super.onAnimationRepeat(animation);
                break;
            case 0:
                super.onAnimationRepeat(animation);
                CircularIndeterminateAnimator indicator = this.indicator;
                indicator.colorIndexOffset = (indicator.colorIndexOffset + 4) % indicator.spec.indicatorColors.length;
                break;
        }
    }
}
