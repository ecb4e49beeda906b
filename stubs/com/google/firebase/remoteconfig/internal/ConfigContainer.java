// Stand-in for Remote Config's fetched values (Remote Config gets stand-ins in this project).
package com.google.firebase.remoteconfig.internal;

import java.util.HashMap;
import java.util.Map;

public class ConfigContainer {

    public final Map<String, String> configs = new HashMap<>();
}
