// Stand-in for an internal unit of the InMobi ads SDK (not served by any registry).
package com.inmobi.media;

public class L0 {

    public static void a(z8 unit, U0 value) {
    }
}
