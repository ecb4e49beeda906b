// Stand-in for an internal event target of the IronSource/LevelPlay ads SDK (not served by any registry).
package com.ironsource;

import java.util.ArrayList;
import java.util.List;

public class Ke {

    public final List<String> messages = new ArrayList<>();

    public static void b(Ke target, String message) {
        target.messages.add(message);
    }
}
