// Stand-in for an internal part of the IronSource/LevelPlay mediation SDK (not served by any registry).
package com.ironsource.mediationsdk;

import com.ironsource.A;
import com.ironsource.G;
import com.ironsource.z;

public class r {

    public interface b {

        z a(A request, G listener);
    }
}
