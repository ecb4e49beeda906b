// Stand-in for an internal unit of the IronSource/LevelPlay ads SDK (not served by any registry).
package com.ironsource;

import com.ironsource.mediationsdk.logger.IronSourceError;

public class Ae {

    public static IronSourceError lastError;

    public static void j(re unit, IronSourceError error) {
        lastError = error;
    }
}
