// Stand-in for an internal media unit of the InMobi ads SDK (not served by any registry).
package com.inmobi.media;

public class P4 {

    public boolean released;

    public static void a(P4 unit) {
        unit.released = true;
    }
}
