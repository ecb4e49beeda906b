// Stand-in for Google Mobile Ads' paid-event listener (the ads SDK is not served at a usable version).
package com.google.android.gms.ads;

public interface OnPaidEventListener {

    void onPaidEvent(AdValue adValue);
}
