/*
 * await starts each Deferred and attaches an AwaitNode to it that shares one
 * CancellableContinuation, then returns that continuation's getResult(). All nodes are linked to a
 * single ChildDisposer so their completion handles can be released together. The volatile counter
 * begins at the number of deferreds and is reached atomically through COUNT_UPDATER.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class AwaitAll {
    public final Deferred[] deferreds;
    private volatile int notCompletedCount$volatile;

    public static final AtomicIntegerFieldUpdater COUNT_UPDATER = AtomicIntegerFieldUpdater.newUpdater(AwaitAll.class, "notCompletedCount$volatile");

    public AwaitAll(Deferred[] deferreds) {
        this.deferreds = deferreds;
        this.notCompletedCount$volatile = deferreds.length;
    }

    public final Object await(ContinuationBase completion) {
        CancellableContinuation cancellableContinuation = new CancellableContinuation(1, SplashHelper.intercepted(completion));
        cancellableContinuation.initCancellability();
        Deferred[] deferredArr = this.deferreds;
        int size = deferredArr.length;
        AwaitNode[] disposeNodes = new AwaitNode[size];
        for (int i = 0; i < size; i++) {
            Deferred deferred = deferredArr[i];
            ((Startable) deferred).start();
            AwaitNode awaitNode = new AwaitNode(this, cancellableContinuation);
            // The registration handle is stored on the node so the shared disposer can release it
            // later.
            awaitNode.handle = JobUtils.invokeOnCompletion(deferred, true, awaitNode);
            disposeNodes[i] = awaitNode;
        }
        ChildDisposer disposer = new ChildDisposer(disposeNodes);
        // The disposer is handed to the nodes only after the loop above, because it needs the
        // complete node array.
        for (AwaitNode awaitNode2 : disposeNodes) {
            awaitNode2.getClass();
            AwaitNode.DISPOSER_UPDATER.set(awaitNode2, disposer);
        }
        // If the continuation already left the Incomplete state during registration, all handles
        // are released at once; otherwise release waits for cancellation.
        if (!(CancellableContinuation.STATE_UPDATER.get(cancellableContinuation) instanceof Incomplete)) {
            disposer.dispose();
        } else {
            cancellableContinuation.invokeOnCancellation(disposer);
        }
        Object result = cancellableContinuation.getResult();
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }
}
