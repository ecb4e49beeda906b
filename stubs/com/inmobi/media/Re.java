// Stand-in for an internal unit of the InMobi ads SDK (not served by any registry).
package com.inmobi.media;

public class Re {

    public Object last;

    public static void a(Re unit, Object value) {
        unit.last = value;
    }
}
