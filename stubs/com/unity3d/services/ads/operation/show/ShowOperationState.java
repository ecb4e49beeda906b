// Stand-in for the Unity Ads SDK's show operation state (not served by any registry).
package com.unity3d.services.ads.operation.show;

public class ShowOperationState {

    public boolean finished;

    public static void a(ShowOperationState state) {
        state.finished = true;
    }
}
