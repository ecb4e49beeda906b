// Stand-in for Firebase Remote Config's update notice (Remote Config gets a stand-in here).
package com.google.firebase.remoteconfig;

import java.util.Set;

public interface ConfigUpdate {

    Set<String> getUpdatedKeys();
}
