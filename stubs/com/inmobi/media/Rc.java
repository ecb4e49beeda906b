// Stand-in for an internal unit of the InMobi ads SDK (not served by any registry).
package com.inmobi.media;

public class Rc {

    public Sc last;

    public static void a(Rc unit, Sc value) {
        unit.last = value;
    }
}
