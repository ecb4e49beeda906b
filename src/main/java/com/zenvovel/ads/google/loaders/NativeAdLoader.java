/*
 * Loads a native ad for a GoogleNativeAd wrapper as a suspending call. loadAd builds an AdLoader
 * with two listeners that share one continuation. The loaded listener resumes it with Success
 * holding the NativeAd, and the ad listener resumes it with Failure on a load error. The ad
 * listener also forwards clicks and impressions to the wrapper, so it keeps reporting events after
 * the load result is delivered. The wrapper supplies the context and any NativeAdOptions.
 */
package com.zenvovel.ads.google.loaders;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.zenvovel.ads.natives.GoogleNativeAd;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class NativeAdLoader extends BaseAdLoader<NativeAd> {
    private final GoogleNativeAd nativeAd;

    public NativeAdLoader(GoogleNativeAd nativeAd, String adUnitId, AdManagerAdRequest adRequest) {
        // The context given to BaseAdLoader is taken from the wrapper.
        super(nativeAd.getContext(), "native", adUnitId, adRequest);
        Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
        Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
        Intrinsics.checkNotNullParameter(adRequest, "adRequest");
        this.nativeAd = nativeAd;
    }

    /**
     * Static accessor that the inner listeners use to reach the wrapper.
     */
    public static final GoogleNativeAd getNativeAd(NativeAdLoader loader) {
        return loader.nativeAd;
    }

    @Override // com.zenvovel.ads.google.loaders.BaseAdLoader
    public java.lang.Object loadAd(Continuation<? super LoadResult<NativeAd>> continuation) {
        // The continuation is intercepted and made cancellable before either listener can resume
        // it.
        CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellableContinuation.initCancellability();
        NativeAdLoadedListener nativeAdLoadedListener = new NativeAdLoadedListener(cancellableContinuation);
        NativeAdListener nativeAdListener = new NativeAdListener(cancellableContinuation);
        // forNativeAd registers the success path and withAdListener registers the failure and
        // event path, both bound to the same continuation.
        AdLoader.Builder builder = new AdLoader.Builder(getContext(), getAdUnitId()).forNativeAd(nativeAdLoadedListener).withAdListener(nativeAdListener);
        Intrinsics.checkNotNullExpressionValue(builder, "withAdListener(...)");
        NativeAdOptions nativeAdOptions = this.nativeAd.getNativeAdOptions();
        // Options are applied only when the wrapper provides them; otherwise the builder keeps its
        // defaults.
        if (nativeAdOptions != null) {
            builder.withNativeAdOptions(nativeAdOptions);
        }
        // The built AdLoader is not kept. Loading starts immediately, and results arrive only
        // through the two listeners.
        builder.build().loadAd(getAdRequest());
        return cancellableContinuation.getResult();
    }

    public final class NativeAdListener extends AdListener {

        private final Continuation<LoadResult<NativeAd>> continuation;

        public NativeAdListener(Continuation<? super LoadResult<NativeAd>> continuation) {
            Intrinsics.checkNotNullParameter(continuation, "continuation");
            this.continuation = (Continuation<LoadResult<NativeAd>>) (Continuation) continuation;
        }

        @Override
        public void onAdClicked() {
            // Clicks and impressions do not touch the continuation, so they are forwarded to the
            // wrapper whenever the SDK reports them.
            getNativeAd(NativeAdLoader.this).onClicked();
        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            Intrinsics.checkNotNullParameter(error, "error");
            this.continuation.resumeWith(new LoadResult.Failure(error));
        }

        @Override
        public void onAdImpression() {
            getNativeAd(NativeAdLoader.this).onImpression();
        }
    }

    /**
     * Success side of the load; the NativeAd it delivers is the value that loadAd returns.
     */
    public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {

        private final Continuation<LoadResult<NativeAd>> continuation;

        public NativeAdLoadedListener(Continuation<? super LoadResult<NativeAd>> continuation) {
            Intrinsics.checkNotNullParameter(continuation, "continuation");
            this.continuation = (Continuation<LoadResult<NativeAd>>) (Continuation) continuation;
        }

        @Override
        public void onNativeAdLoaded(NativeAd ad) {
            Intrinsics.checkNotNullParameter(ad, "ad");
            this.continuation.resumeWith(new LoadResult.Success(ad));
        }
    }
}
