package unnamed;

import androidx.core.util.Consumer;

/** Follows a tracker's state and hands each new value to its callback (DispatchTask2 kind 15). */
public class StateObserver {

    public Object currentValue;
    public Object callback;

    public void updateCallback(Object callback, Object value) {
        // Anything but a Consumer, null included, is skipped without error.
        if (callback instanceof Consumer) {
            ((Consumer) callback).accept(value);
        }
    }
}
