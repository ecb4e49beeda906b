/*
 * Adapts OkHttp's asynchronous callback to a cancellable continuation, resuming it with the
 * response on success or with the IOException as a failure.
 */
package com.zenvovel.ads.okhttp.extensions;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;

import kotlinx.coroutines.CancellableContinuation;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

final class ContinuationCallback implements Callback {

    private final CancellableContinuation continuation;

    public ContinuationCallback(CancellableContinuation continuation) {
        Intrinsics.checkNotNullParameter(continuation, "continuation");
        this.continuation = continuation;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(e, "e");

        // Cancelling the call also reports a failure here, so the failure is dropped once the
        // coroutine is already cancelled.
        if (this.continuation.isCancelled()) return;

        this.continuation.resumeWith(ResultKt.createFailure(e));
    }

    @Override
    public void onResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");

        // The awaiting coroutine receives the open response and must close it.
        this.continuation.resumeWith(response);
    }
}
