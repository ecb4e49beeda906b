// Stand-in for the InMobi ads SDK's entry (not served by any registry): an init with an account
// id succeeds, without one it fails.
package com.inmobi.sdk;

public class InMobiSdk {

    public static void c(SdkInitializationListener listener, String accountId) {
        listener.onInitializationComplete(accountId == null || accountId.isEmpty() ? new Error("no account id") : null);
    }
}
