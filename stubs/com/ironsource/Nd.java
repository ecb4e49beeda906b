// Stand-in for an internal unit of the IronSource/LevelPlay ads SDK (not served by any registry).
package com.ironsource;

import com.ironsource.mediationsdk.logger.IronSourceError;

public class Nd {

    public IronSourceError error;

    public static void h(Nd unit, IronSourceError error) {
        unit.error = error;
    }
}
