/*
 * Adapts Android's MeasurementManager attribution calls to suspending functions. Each call wraps
 * the caller's frame in a cancellable continuation, hands the platform a ContinuationCallback
 * around it, and returns either the suspension marker or the finished result. The public instance
 * methods only forward to static helpers that take the client as their first argument. Callers
 * must use them from coroutine code whose frame can later be resumed.
 */
package unnamed;

import android.adservices.measurement.MeasurementManager;
import android.net.Uri;
import android.view.InputEvent;

public abstract class MeasurementClient extends MeasurementClientBase {

    /**
     * Platform service behind every call, supplied by whoever builds the client.
     */
    public final MeasurementManager measurementManager;

    public MeasurementClient(MeasurementManager measurementManager) {
        this.measurementManager = measurementManager;
    }

    public static Object deleteRegistrations(MeasurementClient measurementClient, DeletionRequest deletionRequest, Continuation2<? super Unit> frame) {
        new PendingContinuation(1, SplashHelper.intercepted(frame)).initCancellability();
        MeasurementManager manager = measurementClient.measurementManager;
        throw null;
    }

    public static Object fetchMeasurementApiStatus(MeasurementClient measurementClient, Continuation2<? super Integer> frame) {
        // The continuation is made cancellable before the platform call is issued, so a result
        // delivered through the callback finds it ready.
        PendingContinuation cancellableContinuation = new PendingContinuation(1, SplashHelper.intercepted(frame));
        cancellableContinuation.initCancellability();
        // The first argument fills the platform's Executor slot and the ContinuationCallback fills
        // the outcome receiver that carries the status or an exception back to the continuation.
        measurementClient.measurementManager.getMeasurementApiStatus(new ResultCallback(2), new ContinuationCallback(cancellableContinuation));
        // getResult yields COROUTINE_SUSPENDED while the platform has not answered, and the caller
        // then suspends; otherwise the value is already the status, so both branches return it
        // unchanged.
        Object p = cancellableContinuation.getResult();
        if (p == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return p;
        }
        return p;
    }

    public static Object registerWebSources(MeasurementClient measurementClient, WebSourcesRequest webSourcesRequest, Continuation2<? super Unit> frame) {
        // Runs the registration as a MeasurementBlock through Checks.coroutineScope instead of one
        // direct platform call; any non-suspended result is replaced by Unit.
        Object p = Checks.coroutineScope(new MeasurementBlock(measurementClient, webSourcesRequest, 2), frame);
        if (p == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return p;
        }
        return Unit.INSTANCE;
    }

    public static Object registerSourceWithEvent(MeasurementClient measurementClient, Uri uri, InputEvent inputEvent, Continuation2<? super Unit> frame) {
        PendingContinuation cancellableContinuation = new PendingContinuation(1, SplashHelper.intercepted(frame));
        cancellableContinuation.initCancellability();
        // Passes the input event along with the source Uri; the same Executor and outcome-receiver
        // pair as the status call carries the result back.
        measurementClient.measurementManager.registerSource(uri, inputEvent, new ResultCallback(2), new ContinuationCallback(cancellableContinuation));
        Object p = cancellableContinuation.getResult();
        if (p == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return p;
        }
        // Whatever the platform delivered is discarded; callers learn only that registration
        // finished.
        return Unit.INSTANCE;
    }

    public static Object registerTriggerUri(MeasurementClient measurementClient, Uri uri, Continuation2<? super Unit> frame) {
        PendingContinuation cancellableContinuation = new PendingContinuation(1, SplashHelper.intercepted(frame));
        cancellableContinuation.initCancellability();
        // Registers a trigger Uri with the same continuation pattern; a platform error reaches the
        // caller through the continuation rather than as a return value.
        measurementClient.measurementManager.registerTrigger(uri, new ResultCallback(2), new ContinuationCallback(cancellableContinuation));
        Object p = cancellableContinuation.getResult();
        if (p == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return p;
        }
        return Unit.INSTANCE;
    }

    public static Object registerWebTrigger(MeasurementClient measurementClient, WebTrigger webTrigger, Continuation2<? super Unit> frame) {
        new PendingContinuation(1, SplashHelper.intercepted(frame)).initCancellability();
        MeasurementManager manager = measurementClient.measurementManager;
        throw null;
    }

    public static Object registerWebTriggerRequest(MeasurementClient measurementClient, WebTriggerRequest webTriggerRequest, Continuation2<? super Unit> frame) {
        new PendingContinuation(1, SplashHelper.intercepted(frame)).initCancellability();
        MeasurementManager manager = measurementClient.measurementManager;
        throw null;
    }

    public Object deleteRegistrations(DeletionRequest request, Continuation2<? super Unit> frame) {
        return deleteRegistrations(this, request, frame);
    }

    public Object registerWebSources(WebSourcesRequest request, Continuation2<? super Unit> frame) {
        return registerWebSources(this, request, frame);
    }

    public Object registerWebTrigger(WebTrigger webTrigger, Continuation2<? super Unit> frame) {
        return registerWebTrigger(this, webTrigger, frame);
    }

    public Object registerWebTriggerRequest(WebTriggerRequest webTriggerRequest, Continuation2<? super Unit> frame) {
        return registerWebTriggerRequest(this, webTriggerRequest, frame);
    }

    /**
     * Returns either the Integer status or the suspension marker, exactly as
     * fetchMeasurementApiStatus produced it.
     */
    @Override
    public Object getMeasurementApiStatus(Continuation2<? super Integer> frame) {
        return fetchMeasurementApiStatus(this, frame);
    }

    @Override
    public Object registerSource(Uri uri, InputEvent inputEvent, Continuation2<? super Unit> frame) {
        return registerSourceWithEvent(this, uri, inputEvent, frame);
    }

    @Override
    public Object registerTrigger(Uri uri, Continuation2<? super Unit> frame) {
        return registerTriggerUri(this, uri, frame);
    }
}
