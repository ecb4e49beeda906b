/*
 * Loads an Ad Manager interstitial as a suspending call. loadAd wraps the caller's continuation in
 * a cancellable one and passes it to AdManagerInterstitialAd.load through
 * InterstitialLoadCallback, then returns. The callback later resumes with a LoadResult.Success
 * carrying the ad or a LoadResult.Failure carrying the LoadAdError. Context, unit id and request
 * come from BaseAdLoader, which also receives the "interstitial" label.
 */
package com.zenvovel.ads.google.loaders;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class InterstitialAdLoader extends BaseAdLoader<AdManagerInterstitialAd> {
    public InterstitialAdLoader(Context context, String adUnitId, AdManagerAdRequest adRequest) {
        super(context, "interstitial", adUnitId, adRequest);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
        Intrinsics.checkNotNullParameter(adRequest, "adRequest");
    }

    @Override // com.zenvovel.ads.google.loaders.BaseAdLoader
    public Object loadAd(Continuation<? super LoadResult<AdManagerInterstitialAd>> continuation) {
        // Intercepting keeps resumption on the caller's dispatcher, and initCancellability runs
        // before the continuation is given to the callback.
        CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellableContinuation.initCancellability();
        AdManagerInterstitialAd.load(getContext(), getAdUnitId(), getAdRequest(), new InterstitialLoadCallback(cancellableContinuation));
        // Yields the result if the callback has already resumed; otherwise it yields the
        // suspension marker, and the caller waits for a callback.
        return cancellableContinuation.getResult();
    }

    /**
     * Holds the continuation of one load and resumes it with a Failure or a Success depending on
     * which callback fires.
     */
    public static final class InterstitialLoadCallback extends AdManagerInterstitialAdLoadCallback {

        private final Continuation<LoadResult<AdManagerInterstitialAd>> continuation;

        public InterstitialLoadCallback(Continuation<? super LoadResult<AdManagerInterstitialAd>> continuation) {
            Intrinsics.checkNotNullParameter(continuation, "continuation");
            this.continuation = (Continuation<LoadResult<AdManagerInterstitialAd>>) (Continuation) continuation;
        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            Intrinsics.checkNotNullParameter(error, "error");
            this.continuation.resumeWith(new LoadResult.Failure(error));
        }

        @Override
        public void onAdLoaded(AdManagerInterstitialAd ad) {
            Intrinsics.checkNotNullParameter(ad, "ad");
            this.continuation.resumeWith(new LoadResult.Success(ad));
        }
    }
}
