/*
 * Loads a rewarded ad as a suspending call. loadAd wraps the caller's continuation in a
 * cancellable one and starts RewardedAd.load with RewardedLoadCallback, then returns. The callback
 * resumes with a LoadResult.Success holding the ad or a LoadResult.Failure holding the
 * LoadAdError. The "rewarded" label, context, unit id and request are held by BaseAdLoader and
 * read through its getters.
 */
package com.zenvovel.ads.google.loaders;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class RewardedAdLoader extends BaseAdLoader<RewardedAd> {
    public RewardedAdLoader(Context context, String adUnitId, AdManagerAdRequest adRequest) {
        super(context, "rewarded", adUnitId, adRequest);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
        Intrinsics.checkNotNullParameter(adRequest, "adRequest");
    }

    @Override // com.zenvovel.ads.google.loaders.BaseAdLoader
    public Object loadAd(Continuation<? super LoadResult<RewardedAd>> continuation) {
        // Intercepting keeps resumption on the caller's dispatcher, and cancellability is
        // initialized before the continuation is handed out.
        CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellableContinuation.initCancellability();
        RewardedAd.load(getContext(), getAdUnitId(), getAdRequest(), new RewardedLoadCallback(cancellableContinuation));
        // Returns the result if the callback has already resumed; otherwise it returns the
        // suspension marker until a callback arrives.
        return cancellableContinuation.getResult();
    }

    /**
     * Holds one load's continuation and turns each SDK callback into a LoadResult passed to
     * resumeWith.
     */
    public static final class RewardedLoadCallback extends RewardedAdLoadCallback {

        private final Continuation<LoadResult<RewardedAd>> continuation;

        public RewardedLoadCallback(Continuation<? super LoadResult<RewardedAd>> continuation) {
            Intrinsics.checkNotNullParameter(continuation, "continuation");
            this.continuation = (Continuation<LoadResult<RewardedAd>>) (Continuation) continuation;
        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            Intrinsics.checkNotNullParameter(error, "error");
            this.continuation.resumeWith(new LoadResult.Failure(error));
        }

        @Override
        public void onAdLoaded(RewardedAd ad) {
            Intrinsics.checkNotNullParameter(ad, "ad");
            this.continuation.resumeWith(new LoadResult.Success(ad));
        }
    }
}
