// Stand-in for Firebase Remote Config's configUpdates flow listener (Remote Config gets a stand-in here).
package com.google.firebase.remoteconfig;

import unnamed.ConfigListener;

public class RemoteConfigKt$configUpdates$1$registration$1 {

    public static void a(ConfigListener listener, ConfigUpdate update) {
        listener.onUpdate(update);
    }
}
