package com.facebook.ads;

import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;

public final class h implements Runnable { public final MediaView a;

public h(MediaView mediaView) {
this.a = mediaView;
}
@Override
public final void run() {
MediaView mediaView = this.a;
mediaView.removeAllViews();
mediaView.mAdComponentViewApi = null;
mediaView.mMediaViewApi = DynamicLoaderFactory.makeLoader(mediaView.mConstructorParams.getContext()).createMediaViewApi();
mediaView.attachAdComponentViewApi(mediaView.mMediaViewApi);
mediaView.mMediaViewApi.initialize(mediaView.mConstructorParams, this.a);
}
}
