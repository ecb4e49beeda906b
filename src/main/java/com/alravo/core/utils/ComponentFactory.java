/*
 * Lazily holds one object: a subclass supplies a Function0 through initializer(), and getValue
 * runs it under the instance's own lock on first access, caching the result in the volatile value
 * field.
 */
package com.alravo.core.utils;

import kotlin.jvm.functions.Function0;

public abstract class ComponentFactory {
    public volatile Object value;

    public abstract Function0 initializer();

    // Creates the value once on first access, using double-checked locking.
    public final Object getValue() {
        Object result = this.value;
        if (result == null) {
            synchronized (this) {
                result = this.value;
                // A null result is not stored, so the initializer runs again on the next call.
                if (result == null) {
                    result = this.initializer().invoke();
                    this.value = result;
                }
            }
        }
        return result;
    }
}
