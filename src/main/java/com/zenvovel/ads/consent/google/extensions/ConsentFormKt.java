/*
 * Turns the callback-based UMP consent form into a suspend function by resuming a cancellable
 * continuation from the form's dismissal callback.
 */
package com.zenvovel.ads.consent.google.extensions;

import android.app.Activity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class ConsentFormKt {
    // Suspends until the form is dismissed and resumes with its error, if any.
    public static final Object show(ConsentForm form, Activity activity, Continuation<? super FormError> continuation) {
        CancellableContinuationImpl impl = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        impl.initCancellability();
        form.show(activity, impl::resumeWith);
        // Returns the suspension marker while the form is still open, or the error value directly
        // if the callback has already run.
        return impl.getResult();
    }
}
