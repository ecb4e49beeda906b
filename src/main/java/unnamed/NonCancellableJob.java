/*
 * Singleton Job that reports itself active and never cancelled. cancel does nothing, and start
 * returns false. attachChild and both invokeOnCompletion overloads return NoHandle.INSTANCE
 * without registering anything. Asking for a cancellation exception or joining throws, because
 * this job never reaches a finished state.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class NonCancellableJob extends AbstractContextElement implements Job {
    public static final NonCancellableJob INSTANCE = new NonCancellableJob(EdgeTreatment.EMPTY);

    public NonCancellableJob(ContextKey key) {
        super(key);
    }

    @Override
    public final void cancel(CancellationException cancellationException) {
    }

    @Override
    public final ParentJob attachChild(Startable childJob) {
        return NoHandle.INSTANCE;
    }

    @Override
    public final CancellationException getCancellationException() {
        throw new IllegalStateException("This job is always active");
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final Object join(ContinuationBase continuationBase) {
        throw new UnsupportedOperationException("This job is always active");
    }

    @Override
    public final boolean start() {
        // Returns false because the job counts as already started: it is active from creation.
        return false;
    }

    @Override
    public final DisposableHandle invokeOnCompletion(Transform transform) {
        return NoHandle.INSTANCE;
    }

    @Override
    public final String toString() {
        return "NonCancellable";
    }

    @Override
    public final DisposableHandle invokeOnCompletion(boolean z, boolean z2, ReceiverErrorHandler receiverErrorHandler) {
        return NoHandle.INSTANCE;
    }
}
