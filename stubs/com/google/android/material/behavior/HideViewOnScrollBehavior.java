// Stand-in for Material's HideViewOnScrollBehavior, which the served Material (1.11.0) does not
// have yet: a behavior that slides its view out of sight and back in.
package com.google.android.material.behavior;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class HideViewOnScrollBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    // 1 while the view is slid out, 2 while it is in.
    public int currentState = 2;

    public void slideIn(V view) {
        // Jumps in; Material animates the slide.
        view.setTranslationY(0f);
        currentState = 2;
    }
}
