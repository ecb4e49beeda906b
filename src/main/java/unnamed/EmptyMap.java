/*
 * A single read-only Map with no entries, shared through EMPTY. Queries answer as an empty map
 * would, and clear, put, putAll and both remove overloads throw UnsupportedOperationException. The
 * Map default methods are inherited unchanged, so their outcome follows from get returning null,
 * containsKey returning false and put throwing.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class EmptyMap implements Map, Serializable, KMappedMarker {
    public static final EmptyMap EMPTY = new EmptyMap();

    @Override
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object compute(Object obj, BiFunction biFunction) {
        // The inherited compute applies the function to a null old value. A non-null result
        // reaches put and throws; a null result returns null with no change.
        return Map.super.compute(obj, biFunction);
    }

    @Override
    public Object computeIfAbsent(Object obj, Function function) {
        // computeIfAbsent calls the function and throws from put only when the result is non-null.
        return Map.super.computeIfAbsent(obj, function);
    }

    @Override
    public Object computeIfPresent(Object obj, BiFunction biFunction) {
        // Because get returns null, the function is never called and the result is null.
        return Map.super.computeIfPresent(obj, biFunction);
    }

    @Override
    public final boolean containsKey(Object key) {
        return false;
    }

    @Override
    public final boolean containsValue(Object value) {
        return false;
    }

    @Override
    public final Set entrySet() {
        return SetsKt.emptySet();
    }

    /**
     * Any empty Map equals this one, whatever its class, as the Map equality contract requires.
     */
    @Override
    public final boolean equals(Object other) {
        return (other instanceof Map) && ((Map) other).isEmpty();
    }

    @Override
    public void forEach(BiConsumer biConsumer) {
        // Iterates the empty entrySet, so the consumer is never called.
        Map.super.forEach(biConsumer);
    }

    @Override
    public final Object get(Object obj) {
        return null;
    }

    @Override
    public Object getOrDefault(Object obj, Object obj2) {
        // Returns the given default, since get gives null and containsKey is false.
        return Map.super.getOrDefault(obj, obj2);
    }

    @Override
    public final int hashCode() {
        // Zero is the hash the Map contract assigns to a map with no entries, keeping hashCode
        // consistent with equals.
        return 0;
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final Set keySet() {
        return SetsKt.emptySet();
    }

    @Override
    public Object merge(Object obj, Object obj2, BiFunction biFunction) {
        // For a non-null value merge always ends in put, so it throws once its own null checks
        // pass.
        return Map.super.merge(obj, obj2, biFunction);
    }

    @Override
    public final Object put(Object obj, Object obj2) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void putAll(Map from) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object putIfAbsent(Object obj, Object obj2) {
        // putIfAbsent finds no value and calls put, which throws.
        return Map.super.putIfAbsent(obj, obj2);
    }

    @Override
    public final boolean remove(Object obj, Object obj2) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object remove(Object key) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean replace(Object obj, Object obj2, Object obj3) {
        // Returns false without writing, because no key is present.
        return Map.super.replace(obj, obj2, obj3);
    }

    @Override
    public Object replace(Object obj, Object obj2) {
        // Returns null without writing, because containsKey is false.
        return Map.super.replace(obj, obj2);
    }

    @Override
    public void replaceAll(BiFunction biFunction) {
        // Iterates the empty entrySet, so the function is never applied.
        Map.super.replaceAll(biFunction);
    }

    @Override
    public final int size() {
        return 0;
    }

    public final String toString() {
        return "{}";
    }

    @Override
    public final Collection values() {
        return CollectionsKt.emptyList();
    }
}
