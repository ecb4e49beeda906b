package unnamed;

import androidx.core.os.CancellationSignal;
import androidx.fragment.app.SpecialEffectsController;

/** A fragment operation's running effect (animation or transition) and its signal. */
public final class TransitionEffect {

    public final SpecialEffectsController.Operation operation;
    public final CancellationSignal signal;

    public TransitionEffect(SpecialEffectsController.Operation operation, CancellationSignal signal) {
        this.operation = operation;
        this.signal = signal;
    }

    public void completeSpecialEffect() {
        // Passes the signal this effect was registered with. The operation finishes once all its
        // signals complete.
        operation.completeSpecialEffect(signal);
    }
}
