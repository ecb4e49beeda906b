/*
 * Loads an app-open ad as a suspending call by bridging the callback of AppOpenAd.load to a
 * coroutine. loadAd creates a cancellable continuation, starts the load and returns. The callback
 * later resumes that continuation with a Success holding the ad or a Failure holding the load
 * error. The "app-open" label, the context, the unit id and the request are held by BaseAdLoader
 * and read back through its getters.
 */
package com.zenvovel.ads.google.loaders;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class AppOpenAdLoader extends BaseAdLoader<AppOpenAd> {
    public AppOpenAdLoader(Context context, String adUnitId, AdManagerAdRequest adRequest) {
        super(context, "app-open", adUnitId, adRequest);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
        Intrinsics.checkNotNullParameter(adRequest, "adRequest");
    }

    @Override // com.zenvovel.ads.google.loaders.BaseAdLoader
    public Object loadAd(Continuation<? super LoadResult<AppOpenAd>> continuation) {
        // The caller's continuation is intercepted so that resumption goes through its dispatcher,
        // and initCancellability runs before the continuation is handed to the callback.
        CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellableContinuation.initCancellability();
        AppOpenAd.load(getContext(), getAdUnitId(), getAdRequest(), new AppOpenLoadCallback(cancellableContinuation));
        // Returns the result directly if the callback has already resumed; otherwise it returns
        // the suspension marker, and the caller stays suspended until a callback fires.
        return cancellableContinuation.getResult();
    }

    /**
     * Holds the continuation of one load, and each callback resumes it with a LoadResult.
     */
    public static final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

        private final Continuation<LoadResult<AppOpenAd>> continuation;

        public AppOpenLoadCallback(Continuation<? super LoadResult<AppOpenAd>> continuation) {
            Intrinsics.checkNotNullParameter(continuation, "continuation");
            this.continuation = (Continuation<LoadResult<AppOpenAd>>) (Continuation) continuation;
        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            Intrinsics.checkNotNullParameter(error, "error");
            this.continuation.resumeWith(new LoadResult.Failure(error));
        }

        @Override
        public void onAdLoaded(AppOpenAd ad) {
            Intrinsics.checkNotNullParameter(ad, "ad");
            this.continuation.resumeWith(new LoadResult.Success(ad));
        }
    }
}
