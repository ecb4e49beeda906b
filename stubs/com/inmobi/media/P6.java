// Stand-in for an internal unit of the InMobi ads SDK (not served by any registry).
package com.inmobi.media;

import java.util.LinkedHashMap;

public class P6 {

    public static void a(LinkedHashMap map, L6 unit) {
        map.remove(unit);
        unit.done = true;
    }
}
