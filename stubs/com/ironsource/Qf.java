// Stand-in for an internal ad unit manager of the IronSource/LevelPlay ads SDK (not served by any
// registry).
package com.ironsource;

public class Qf {

    public boolean finished;
    public String placement;

    public static void g(Qf manager, String placement) {
        manager.placement = placement;
    }

    public static void f(Qf manager) {
        manager.finished = true;
    }

    public static void b(V8 unit) {
        unit.stopped = true;
    }

    public static class b {

        public boolean released;

        public static void b(b listener) {
            listener.released = true;
        }
    }
}
