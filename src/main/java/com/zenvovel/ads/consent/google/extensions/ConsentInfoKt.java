package com.zenvovel.ads.consent.google.extensions;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CancellableContinuationImpl;
import android.app.Activity;

import unnamed.CancellableContinuation;
import unnamed.ConsentInformation;
import unnamed.ConsentRequestParameters;
import unnamed.FormError;
import unnamed.OnConsentInfoUpdateFailureListener;
import unnamed.OnConsentInfoUpdateSuccessListener;
import unnamed.SplashHelper;

public final class ConsentInfoKt {
    /**
     * Shared empty parameters used whenever the caller omits them.
     */
    private static final ConsentRequestParameters defaultParams = new ConsentRequestParameters();

    // Uses the default parameters when the mask flags them as omitted.
    public static Object requestConsentInfoUpdateWithDefaults(ConsentInformation info, Activity activity,
            ConsentRequestParameters params, Continuation continuation, int mask, Object marker) {
        // Only bit 2 is read because params is the second optional argument in the mask layout.
        return requestConsentInfoUpdate(info, activity, (mask & 2) != 0 ? defaultParams : params, continuation);
    }

    public static final Object requestConsentInfoUpdate(ConsentInformation info, Activity activity,
            ConsentRequestParameters params, Continuation<? super FormError> continuation) {
        CancellableContinuationImpl impl = new CancellableContinuationImpl(1, SplashHelper.intercepted(continuation));
        CancellableContinuation cancellable = impl;
        impl.initCancellability();
        // Failure and success both resume normally; the caller distinguishes them by a non-null
        // FormError versus null, never by an exception.
        OnConsentInfoUpdateFailureListener failureListener = new OnConsentInfoUpdateFailureListener() {
            @Override
            public final void onConsentInfoUpdateFailure(FormError error) {
                cancellable.resumeWith(error);
            }
        };
        info.requestConsentInfoUpdate(activity, params, new OnConsentInfoUpdateSuccessListener() {
            @Override
            public final void onConsentInfoUpdateSuccess() {
                // Null signals success to the suspended caller.
                cancellable.resumeWith(null);
            }
        }, failureListener);
        // Either the value already delivered by a listener or the suspended marker, leaving the
        // coroutine to wait.
        Object result = impl.getResult();
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }
}
