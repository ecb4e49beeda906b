// Stand-in for an internal unit of the InMobi ads SDK (not served by any registry).
package com.inmobi.media;

public class G7 {

    public boolean done;

    public static void a(G7 unit) {
        unit.done = true;
    }
}
