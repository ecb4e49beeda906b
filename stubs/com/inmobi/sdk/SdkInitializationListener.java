// Stand-in for the InMobi ads SDK's init listener (not served by any registry).
package com.inmobi.sdk;

public interface SdkInitializationListener {

    void onInitializationComplete(Error error);
}
