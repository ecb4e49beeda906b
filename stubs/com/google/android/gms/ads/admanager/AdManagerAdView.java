// Stand-in for Google Mobile Ads' Ad Manager banner view (play-services-ads is not served at a
// usable version): the placeholder banner of AdView.
package com.google.android.gms.ads.admanager;

import android.content.Context;

import com.google.android.gms.ads.AdView;

public class AdManagerAdView extends AdView {

    public AdManagerAdView(Context context) {
        super(context);
    }
}
