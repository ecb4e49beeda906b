/*
 * Wraps a continuation so that a result is delivered once, whether it arrives before or after the
 * caller decides to suspend. The result field starts at UNDECIDED. It then holds either a stored
 * value (resumed first) or COROUTINE_SUSPENDED (getOrThrow first), and moves from suspended to
 * RESUMED when resumeWith forwards to the delegate. Every transition is a compare-and-set on the
 * shared field through RESULT.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class SafeContinuation<T> implements CoroutineContinuation<T>, ContinuationFrame {
    public static final AtomicReferenceFieldUpdater RESULT = AtomicReferenceFieldUpdater.newUpdater(SafeContinuation.class, Object.class, "result");

    public final CoroutineContinuation delegate;
    private volatile Object result;

    public SafeContinuation(CoroutineContinuation delegate) {
        ContinuationState undecided = ContinuationState.UNDECIDED;
        this.delegate = delegate;
        this.result = undecided;
    }

    /**
     * If nothing has arrived yet, marks the call as suspended so that a later resumeWith goes to
     * the delegate; a value that arrived first is returned here directly, or its exception is
     * rethrown.
     */
    public final Object getOrThrow() {
        Object obj = this.result;
        ContinuationState undecided = ContinuationState.UNDECIDED;
        if (obj == undecided) {
            AtomicReferenceFieldUpdater updater = RESULT;
            ContinuationState suspended = ContinuationState.COROUTINE_SUSPENDED;
            do {
                if (updater.compareAndSet(this, undecided, suspended)) {
                    return ContinuationState.COROUTINE_SUSPENDED;
                }
            } while (updater.get(this) == undecided);
            obj = this.result;
        }
        if (obj == ContinuationState.RESUMED) {
            // The value has already gone to the delegate, so the caller is told to treat this call
            // as suspended.
            return ContinuationState.COROUTINE_SUSPENDED;
        }
        if (obj instanceof FailureResult) {
            // A FailureResult carries a thrown exception, which is rethrown unchecked instead of
            // being returned as a value.
            throw SafeContinuation.<RuntimeException>sneakyThrow(((FailureResult) obj).exception);
        }
        return obj;
    }

    @Override
    public final ContinuationFrame getCallerFrame() {
        CoroutineContinuation continuation = this.delegate;
        if (continuation instanceof ContinuationFrame) {
            return (ContinuationFrame) continuation;
        }
        // Null ends the caller chain when the delegate is not a frame.
        return null;
    }

    @Override
    public final ContinuationContext getContext() {
        return this.delegate.getContext();
    }

    @Override
    public final void resumeWith(Object obj) {
        while (true) {
            Object current = this.result;
            ContinuationState undecided = ContinuationState.UNDECIDED;
            // Resumed before getOrThrow, so the value is stored for getOrThrow to return
            // synchronously.
            if (current == undecided) {
                AtomicReferenceFieldUpdater updater = RESULT;
                do {
                    if (updater.compareAndSet(this, undecided, obj)) {
                        return;
                    }
                } while (updater.get(this) == undecided);
            } else {
                ContinuationState suspended = ContinuationState.COROUTINE_SUSPENDED;
                if (current != suspended) {
                    // Any state other than UNDECIDED or COROUTINE_SUSPENDED means the result was
                    // already delivered, so a second resume fails.
                    throw new IllegalStateException("Already resumed");
                }
                if (RESULT.compareAndSet(this, suspended, ContinuationState.RESUMED)) {
                    // Only the thread that wins the compare-and-set forwards the value, so the
                    // delegate is resumed once.
                    this.delegate.resumeWith(obj);
                    return;
                }
            }
        }
    }

    @Override
    public final String toString() {
        return "SafeContinuation for " + this.delegate;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
