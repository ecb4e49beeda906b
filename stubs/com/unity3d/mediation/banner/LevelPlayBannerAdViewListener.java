// Stand-in for LevelPlay's banner listener (the Unity LevelPlay SDK is not served).
package com.unity3d.mediation.banner;

public interface LevelPlayBannerAdViewListener {
}
