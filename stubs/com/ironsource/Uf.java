// Stand-in for an internal unit of the IronSource/LevelPlay ads SDK (not served by any registry).
package com.ironsource;

public class Uf {

    public gd[] items;

    public static void i(Uf unit, gd[] items) {
        unit.items = items;
    }
}
