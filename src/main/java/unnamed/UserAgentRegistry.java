package unnamed;

import java.util.HashSet;

public abstract class UserAgentRegistry {

    public static final HashSet registeredModules = new HashSet();
    public static String userAgent = "goog.exo.core";

    public static synchronized void registerModule(String module) {
        if(UserAgentRegistry.registeredModules.add(module)) {
            UserAgentRegistry.userAgent = UserAgentRegistry.userAgent + ", " + module;
        }
    }
}
