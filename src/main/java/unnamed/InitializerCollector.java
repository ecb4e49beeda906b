/*
 * Forwards each name and background initializer it receives to MultiBackgroundInitializer.b,
 * together with the two maps fixed at construction, so every call works on the same pair of maps.
 */
package unnamed;

import j$.util.function.BiConsumer$_CC;

import java.util.HashMap;
import java.util.function.BiConsumer;

import org.apache.commons.lang3.concurrent.BackgroundInitializer;
import org.apache.commons.lang3.concurrent.MultiBackgroundInitializer;

public final class InitializerCollector implements BiConsumer {
    public final HashMap initializers;
    public final HashMap failures;

    public InitializerCollector(HashMap hashMap, HashMap hashMap2) {
        this.initializers = hashMap;
        this.failures = hashMap2;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        // Keys must be Strings and values BackgroundInitializer instances; anything else throws
        // ClassCastException.
        String str = (String) obj;
        BackgroundInitializer backgroundInitializer = (BackgroundInitializer) obj2;
        MultiBackgroundInitializer.b(this.initializers, this.failures, str, backgroundInitializer);
    }

    @Override // java.util.function.BiConsumer
    public BiConsumer andThen(BiConsumer biConsumer) {
        return BiConsumer$_CC.$default$andThen(this, biConsumer);
    }
}
