package unnamed;

import java.util.concurrent.CancellationException;

public interface Job extends CoroutineContextElement {

    void cancel(CancellationException cancellationException);

    Handle invokeOnCompletion(boolean cancelling, boolean invokeImmediately, ReceiverErrorHandler handler);

    CancellationException getCancellationException();

    boolean isActive();

    boolean isCancelled();

    Handle attachChild(Transform transform);

    Object join(ContinuationBase continuationBase);

    ParentJob onJoin(JoinCallback joinCallback);

    boolean start();
}
