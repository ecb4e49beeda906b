// Stand-in for an internal ad unit factory of the IronSource/LevelPlay ads SDK (not served by any registry).
package com.ironsource;

public class M2 {

    public static z m(M2 factory, A request, G listener) {
        return new z(request, listener);
    }
}
