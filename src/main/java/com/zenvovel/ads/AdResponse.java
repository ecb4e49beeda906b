package com.zenvovel.ads;

/** The answer to one ad request; the paid events of the ad it brought are recorded on it. */
public class AdResponse {

    public com.google.android.gms.ads.AdValue paidValue;
}
