// Stand-in for the Unity Ads SDK's show operation state (not served by any registry).
package com.unity3d.services.ads.operation.show;

public class ShowOperationState {

    public boolean finished;

    public static void a(ShowOperationState state) {
        state.finished = true;
    }

    public String message;
    public com.unity3d.ads.UnityAds.UnityAdsShowCompletionState completionState;

    public static void b(ShowOperationState state, String message) {
        state.message = message;
    }

    public static void d(ShowOperationState state, com.unity3d.ads.UnityAds.UnityAdsShowCompletionState completionState) {
        state.completionState = completionState;
        state.finished = true;
    }
}
