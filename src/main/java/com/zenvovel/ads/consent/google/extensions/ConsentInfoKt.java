/*
 * Wraps the UMP consent-information refresh as a suspend call. Success resumes the caller with
 * null and failure resumes it with the FormError, so callers test the result for null rather than
 * catching an exception. A mask-taking variant substitutes shared default parameters when they are
 * flagged as omitted.
 */
package com.zenvovel.ads.consent.google.extensions;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentInformation.OnConsentInfoUpdateFailureListener;
import com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class ConsentInfoKt {
    /**
     * Built once with no options set and shared by every call that omits parameters.
     */
    private static final ConsentRequestParameters defaultParams = new ConsentRequestParameters.Builder().build();

    // Uses the default parameters when the mask flags them as omitted.
    public static Object requestConsentInfoUpdateWithDefaults(ConsentInformation info, Activity activity,
            ConsentRequestParameters params, Continuation continuation, int mask, Object marker) {
        // Only bit 2 is read here: mask 2 or 3 replaces params with defaultParams, while mask 0
        // passes params through. marker is never used.
        return requestConsentInfoUpdate(info, activity, (mask & 2) != 0 ? defaultParams : params, continuation);
    }

    public static final Object requestConsentInfoUpdate(ConsentInformation info, Activity activity,
            ConsentRequestParameters params, Continuation<? super FormError> continuation) {
        CancellableContinuationImpl impl = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        impl.initCancellability();
        OnConsentInfoUpdateFailureListener failureListener = new OnConsentInfoUpdateFailureListener() {
            @Override
            public final void onConsentInfoUpdateFailure(FormError error) {
                impl.resumeWith(error);
            }
        };
        info.requestConsentInfoUpdate(activity, params, new OnConsentInfoUpdateSuccessListener() {
            @Override
            public final void onConsentInfoUpdateSuccess() {
                impl.resumeWith(null);
            }
        }, failureListener);
        // Both listeners are registered before this line, so a callback that fires synchronously
        // makes getResult return its value at once.
        return impl.getResult();
    }
}
