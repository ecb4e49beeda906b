// Stand-in for LevelPlay's ad error (the Unity LevelPlay SDK is not served).
package com.unity3d.mediation;

public class LevelPlayAdError {

    public final String message;

    public LevelPlayAdError(String message) {
        this.message = message;
    }
}
