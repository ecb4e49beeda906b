// Stand-in for Unity Ads' SCAR bidding signals (the Unity Ads SDK is not served).
package com.unity3d.services.ads.gmascar.models;

public class BiddingSignals {
}
