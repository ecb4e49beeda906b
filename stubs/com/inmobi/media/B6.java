// Stand-in for an internal unit of the InMobi ads SDK (not served by any registry).
package com.inmobi.media;

public class B6 {

    public String lastValue;

    public static void a(yc source, B6 handler, String value) {
        handler.lastValue = value;
    }
}
