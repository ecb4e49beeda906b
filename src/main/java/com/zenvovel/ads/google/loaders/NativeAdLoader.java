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

/**
 * Loads a native ad for the given wrapper, taking its context, and forwards click and impression
 * callbacks back to that wrapper.
 */
public final class NativeAdLoader extends BaseAdLoader<NativeAd> {
    private final GoogleNativeAd nativeAd;

    public NativeAdLoader(GoogleNativeAd nativeAd, String adUnitId, AdManagerAdRequest adRequest) {
        super(nativeAd.getContext$core_productionRelease(), "native", adUnitId, adRequest);
        Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
        Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
        Intrinsics.checkNotNullParameter(adRequest, "adRequest");
        this.nativeAd = nativeAd;
    }

    public static final GoogleNativeAd getNativeAd$core_productionRelease(NativeAdLoader loader) {
        return loader.nativeAd;
    }

    @Override // com.zenvovel.ads.google.loaders.BaseAdLoader
    public java.lang.Object loadAd(Continuation<? super LoadResult<NativeAd>> continuation) {
        CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellableContinuation.initCancellability();
        // Both listeners share one continuation: the loaded listener resumes it with success and
        // the ad listener with failure, so only one of them may fire per load.
        NativeAdLoadedListener nativeAdLoadedListener = new NativeAdLoadedListener(cancellableContinuation);
        NativeAdListener nativeAdListener = new NativeAdListener(cancellableContinuation);
        AdLoader.Builder withAdListener = new AdLoader.Builder(getContext(), getAdUnitId()).forNativeAd(nativeAdLoadedListener).withAdListener(nativeAdListener);
        Intrinsics.checkNotNullExpressionValue(withAdListener, "withAdListener(...)");
        NativeAdOptions nativeAdOptions$core_productionRelease = this.nativeAd.getNativeAdOptions$core_productionRelease();
        // Native options are applied only when the wrapper supplies them; otherwise the builder's
        // defaults are used.
        if (nativeAdOptions$core_productionRelease != null) {
            withAdListener.withNativeAdOptions(nativeAdOptions$core_productionRelease);
        }
        withAdListener.build().loadAd(getAdRequest());
        return cancellableContinuation.getResult();
    }

    /**
     * Besides reporting load failure, relays click and impression to the native ad wrapper; these
     * calls may come after the continuation has already been resumed.
     */
    public final class NativeAdListener extends AdListener {

        private final Continuation<LoadResult<NativeAd>> c;

        public NativeAdListener(Continuation<? super LoadResult<NativeAd>> c) {
            Intrinsics.checkNotNullParameter(c, "c");
            this.c = (Continuation<LoadResult<NativeAd>>) (Continuation) c;
        }

        @Override
        public void onAdClicked() {
            getNativeAd$core_productionRelease(NativeAdLoader.this).onClicked$core_productionRelease();
        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            Intrinsics.checkNotNullParameter(error, "error");
            this.c.resumeWith(new LoadResult.Failure(error));
        }

        @Override
        public void onAdImpression() {
            getNativeAd$core_productionRelease(NativeAdLoader.this).onImpression$core_productionRelease();
        }
    }

    public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {

        private final Continuation<LoadResult<NativeAd>> c;

        public NativeAdLoadedListener(Continuation<? super LoadResult<NativeAd>> c) {
            Intrinsics.checkNotNullParameter(c, "c");
            this.c = (Continuation<LoadResult<NativeAd>>) (Continuation) c;
        }

        @Override
        public void onNativeAdLoaded(NativeAd ad) {
            Intrinsics.checkNotNullParameter(ad, "ad");
            this.c.resumeWith(new LoadResult.Success(ad));
        }
    }
}
