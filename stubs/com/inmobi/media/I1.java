// Stand-in for an internal unit of the InMobi ads SDK (not served by any registry).
package com.inmobi.media;

public class I1 {

    public boolean done;

    public static void a(I1 unit) {
        unit.done = true;
    }
}
