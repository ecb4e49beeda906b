// Stand-in for LevelPlay's ad info (the Unity LevelPlay SDK is not served).
package com.unity3d.mediation;

public class LevelPlayAdInfo {
}
