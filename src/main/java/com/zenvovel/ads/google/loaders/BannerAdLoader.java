/*
 * Loads a banner into an Ad Manager view as a suspending call. The view is created lazily on first
 * use with the loader's unit id and size, and the view that loads is the same one returned on
 * success. loadAd attaches a fresh listener to that view, starts the load and suspends. The
 * listener then either resumes with Success holding the view, or destroys the view and resumes
 * with Failure. A flag in the listener makes only the first callback count.
 */
package com.zenvovel.ads.google.loaders;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class BannerAdLoader extends BaseAdLoader<AdManagerAdView> {
    private final AdSize adSize;
    private final Lazy view$delegate;

    public BannerAdLoader(Context context, String adUnitId, AdManagerAdRequest adRequest, AdSize adSize) {
        super(context, "banner", adUnitId, adRequest);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
        Intrinsics.checkNotNullParameter(adRequest, "adRequest");
        Intrinsics.checkNotNullParameter(adSize, "adSize");
        // adSize is assigned before the lazy delegate is created, and createView reads
        // loader.adSize when the view is first built.
        this.adSize = adSize;
        this.view$delegate = LazyKt.lazy(() -> createView(context, adUnitId, this));
    }

    /**
     * Static accessor to the private lazy view.
     */
    public static final AdManagerAdView getViewOf(BannerAdLoader loader) {
        return loader.getView();
    }

    public static AdManagerAdView createView(Context context, String adUnitId, BannerAdLoader loader) {
        return view_delegate$lambda$1(context, adUnitId, loader);
    }

    private static final AdManagerAdView view_delegate$lambda$1(Context context, String adUnitId, BannerAdLoader loader) {
        AdManagerAdView view = new AdManagerAdView(context);
        view.setAdUnitId(adUnitId);
        view.setAdSize(loader.adSize);
        return view;
    }

    private final AdManagerAdView getView() {
        return (AdManagerAdView) this.view$delegate.getValue();
    }

    @Override // com.zenvovel.ads.google.loaders.BaseAdLoader
    public java.lang.Object loadAd(Continuation<? super LoadResult<AdManagerAdView>> continuation) {
        // The caller's continuation is intercepted and made cancellable before the listener can
        // resume it.
        CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellableContinuation.initCancellability();
        BannerAdListener bannerAdListener = new BannerAdListener(cancellableContinuation);
        // The listener is set before loadAd so that this load's callbacks reach it. Each call to
        // loadAd replaces the previous listener on the shared view.
        getView().setAdListener(bannerAdListener);
        getView().loadAd(getAdRequest());
        // Returns the result at once if a callback has already resumed; otherwise it returns the
        // suspension marker.
        return cancellableContinuation.getResult();
    }

    public final class BannerAdListener extends AdListener {

        private final Continuation<LoadResult<AdManagerAdView>> continuation;
        /**
         * Set by the first callback. Later load or failure callbacks return early, because a
         * continuation may be resumed only once.
         */
        private boolean resumed;

        public BannerAdListener(Continuation<? super LoadResult<AdManagerAdView>> continuation) {
            Intrinsics.checkNotNullParameter(continuation, "continuation");
            this.continuation = (Continuation<LoadResult<AdManagerAdView>>) (Continuation) continuation;
        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            Intrinsics.checkNotNullParameter(error, "error");
            if (this.resumed) {
                return;
            }
            this.resumed = true;
            // Destroys the view before delivering the Failure.
            getView().destroy();
            this.continuation.resumeWith(new LoadResult.Failure(error));
        }

        @Override
        public void onAdLoaded() {
            if (this.resumed) {
                return;
            }
            this.resumed = true;
            // Success carries the shared lazy view itself, not a copy.
            this.continuation.resumeWith(new LoadResult.Success(getView()));
        }
    }
}
