package unnamed;

import androidx.lifecycle.LifecycleRegistry;

/**
 * Process-wide visibility: the lifecycle it reports to, the counts of started/resumed screens and
 * whether pause and stop have been sent (ActionTask kind 14 sends them after a delay).
 */
public final class VisibilityState {

    public final LifecycleRegistry lifecycle;
    public int mode;
    public int visibility;
    /**
     * Both start true: the process counts as visible until pause and stop have been sent.
     */
    public boolean visible = true;
    public boolean shown = true;

    public VisibilityState(LifecycleRegistry lifecycle) {
        this.lifecycle = lifecycle;
    }
}
