// Stand-in for an internal message callback of the IronSource/LevelPlay ads SDK (not served by any registry).
package com.ironsource;

public interface C {

    void a(String message);
}
