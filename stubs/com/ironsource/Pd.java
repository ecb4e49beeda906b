// Stand-in for an internal unit of the IronSource/LevelPlay ads SDK (not served by any registry).
package com.ironsource;

import com.ironsource.mediationsdk.logger.IronSourceError;

public class Pd {

    public M9 loaded;
    public IronSourceError error;

    public static void b(Pd unit, M9 ad) {
        unit.loaded = ad;
    }

    public static void c(Pd unit, IronSourceError error) {
        unit.error = error;
    }
}
