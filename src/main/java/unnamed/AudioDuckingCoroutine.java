/*
 * Two-argument suspend lambda that takes the AdAudioRegistry lock, prunes the registered weak
 * listener references and logs whether ad audio is being ducked or restored. The flag given at
 * construction picks the message and is carried into each fresh instance made by create. invoke
 * builds such an instance and runs its body at once.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class AudioDuckingCoroutine extends SuspendLambdaBase implements TwoArgFunction {

    /**
     * True logs ducking and false logs restoring.
     */
    public final boolean adType;

    public AudioDuckingCoroutine(boolean z, CoroutineContinuation continuation) {
        super(2, continuation);
        this.adType = z;
    }

    @Override
    public final CoroutineContinuation create(Object obj, CoroutineContinuation continuation) {
        return new AudioDuckingCoroutine(this.adType, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScopeRef scope = (CoroutineScopeRef) obj;
        CoroutineContinuation continuation = (CoroutineContinuation) obj2;
        ((AudioDuckingCoroutine) create(scope, continuation)).invokeSuspend(UnitValue.INSTANCE);
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ContinuationState suspended = ContinuationState.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in as the resume value before any work is done.
        ResultChecks.throwOnFailure(obj);
        boolean z = this.adType;
        synchronized (AdAudioRegistry.lock) {
            ArrayList arrayList = AdAudioRegistry.listeners;
            // Drops entries matched by WEAK_REF_FILTER while the lock is held, so the walk below
            // sees only the pruned list.
            ListUtilities.removeMatching(arrayList, ListFilters.WEAK_REF_FILTER);
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
                if (((AdAudioListener) ((WeakReference) it2.next()).get()) != null) {
                    throw null;
                }
            }
            AdLogger.debug((z ? "Ducking" : "Restoring") + " ad audio volume");
        }
        return UnitValue.INSTANCE;
    }
}
