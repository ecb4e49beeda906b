/*
 * Transition listener that runs when a transition ends. It removes the transition from the running
 * list kept for its scene root, then unregisters itself, so it acts only once.
 */
package unnamed;

import android.view.ViewGroup;

import java.util.ArrayList;

public final class TransitionRemover extends TransitionListenerBase {

    public final PendingTransition transitionInfo;

    public final TransitionMap runningTransitions;

    public TransitionRemover(PendingTransition pendingTransition, TransitionMap transitionMap) {
        this.transitionInfo = pendingTransition;
        this.runningTransitions = transitionMap;
    }

    @Override
    public final void onTransitionEnd(SceneTransition transition) {
        ViewGroup sceneRoot = this.transitionInfo.sceneRoot;
        ((ArrayList) this.runningTransitions.get(sceneRoot)).remove(transition);
        transition.removeListener(this);
    }
}
