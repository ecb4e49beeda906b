// Stand-in for the Unity/IronSource ads SDK's init listener (not served by any registry).
package com.unity3d.ironsourceads;

public interface InitListener {

    void onInitSuccess();
}
