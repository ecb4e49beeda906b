/*
 * Holds NONE, set to 0 in the static initializer that runs when the class is first loaded.
 */
package unnamed;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class Defaults3 {
    public static final int NONE;

    static {
        NONE = 0;
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        UUID.randomUUID().toString();
    }
}
