// Stand-in for an internal unit of the InMobi ads SDK (not served by any registry).
package com.inmobi.media;

public class A8 {

    public Object lastSource;

    public static void a(Object source, A8 unit) {
        unit.lastSource = source;
    }
}
