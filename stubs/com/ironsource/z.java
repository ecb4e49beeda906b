// Stand-in for an internal ad unit of the IronSource/LevelPlay ads SDK (not served by any registry).
package com.ironsource;

public class z {

    public final A request;
    public final G listener;

    public z(A request, G listener) {
        this.request = request;
        this.listener = listener;
    }
}
