/*
 * Bridges an OkHttp call to a coroutine: await enqueues the call with a ContinuationCallback that
 * resumes the coroutine, and cancelling the coroutine cancels the call through tryCancel.
 */
package com.zenvovel.ads.okhttp.extensions;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import okhttp3.Call;
import okhttp3.Response;

public final class CallExtensionsKt {

    public static final Object await(Call call, Continuation<? super Response> completion) {
        // getResult at the end returns the coroutine suspension marker until the callback resumes
        // this continuation.
        CancellableContinuationImpl continuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(completion), 1);
        continuation.initCancellability();

        ContinuationCallback callback = new ContinuationCallback(continuation);
        call.enqueue(callback);

        // This is registered after enqueue, so if the coroutine is cancelled while the request is
        // in flight, the call is cancelled too.
        continuation.invokeOnCancellation(new Function1() {
            public final void onCancel(Throwable cause) {
                CallExtensionsKt.tryCancel(call);
            }

            @Override
            public Object invoke(Object value) {
                this.onCancel((Throwable) value);
                return Unit.INSTANCE;
            }
        });

        return continuation.getResult();
    }

    /**
     * A cancel that throws gives false instead of an exception; a cancel that returns normally
     * gives true.
     */
    public static final boolean tryCancel(Call call) {
        Intrinsics.checkNotNullParameter(call, "<this>");

        Object result;
        try {
            call.cancel();
            result = Unit.INSTANCE;
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }

        return !(result instanceof Result.Failure);
    }
}
