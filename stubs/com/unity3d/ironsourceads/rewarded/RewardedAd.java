// Stand-in for the Unity/IronSource ads SDK's rewarded ad (not served by any registry).
package com.unity3d.ironsourceads.rewarded;

public class RewardedAd {
}
