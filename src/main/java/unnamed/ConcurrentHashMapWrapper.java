/*
 * Stores each key's values in a HashMap in the form MultiValues builds, and unwraps that form on
 * read: get returns null for an empty entry, the single element for one, or a list for several.
 * compute, computeIfAbsent, computeIfPresent, merge and replaceAll all write through put, while
 * the map views, equals, hashCode and toString expose the stored form. putIfAbsent, replace and
 * the two-argument remove throw UnsupportedOperationException, so the operations whose defaults
 * would rely on them are overridden here.
 */
package unnamed;

import j$.util.concurrent.ConcurrentMap$_CC;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentMap;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * HashMap-backed map whose entries may hold one or several values; get unwraps
 * a single value and put adds to the entry.
 */
public class ConcurrentHashMapWrapper implements ConcurrentMap, Serializable, j$.util.concurrent.ConcurrentMap {
  public final HashMap map = new HashMap<>();

  @Override
  public final void clear() {
    map.clear();
  }

  /**
   * The function sees the unwrapped value from get. A null result removes the key, and the
   * containsKey test also drops a key whose entry unwraps to null.
   */
  @Override
  public Object compute(Object key, BiFunction function) {
    Object old = get(key);
    Object value = function.apply(key, old);
    if (value != null) {
      put(key, value);
    } else if (old != null || containsKey(key)) {
      remove(key);
    }
    return value;
  }

  /**
   * The function runs only when get yields null, which includes an entry holding no values; a null
   * result leaves the map unchanged.
   */
  @Override
  public Object computeIfAbsent(Object key, Function function) {
    Object value = get(key);
    if (value == null && (value = function.apply(key)) != null) {
      put(key, value);
    }
    return value;
  }

  @Override
  public Object computeIfPresent(Object key, BiFunction function) {
    // The default goes through the conditional replace and remove, which this map does not
    // support.
    return get(key) == null ? null : compute(key, function);
  }

  @Override
  public final boolean containsKey(Object obj) {
    return map.containsKey(obj);
  }

  @Override
  public final boolean containsValue(Object obj) {
    return map.containsValue(obj);
  }

  @Override
  public final Set entrySet() {
    return map.entrySet();
  }

  @Override
  public final boolean equals(Object obj) {
    return map.equals(obj);
  }

  /**
   * The interface default walks the entry set, so the consumer receives stored values rather than
   * what get returns.
   */
  @Override
  public void forEach(BiConsumer consumer) {
    ConcurrentMap$_CC.$default$forEach(this, consumer);
  }

  @Override
  public final Object get(Object obj) {
    Object stored = map.get(obj);
    // The count decides the shape: zero gives null, one gives that element, and more gives a list
    // built from the stored value.
    int count = MultiValues.size(stored);
    if (count != 0) {
      if (count != 1) {
        return MultiValues.toList(stored, true);
      }
      return MultiValues.get(0, stored);
    }
    return null;
  }

  @Override
  public Object getOrDefault(Object key, Object defaultValue) {
    return ConcurrentMap$_CC.$default$getOrDefault(this, key, defaultValue);
  }

  @Override
  public final int hashCode() {
    return map.hashCode();
  }

  @Override
  public final boolean isEmpty() {
    return map.isEmpty();
  }

  @Override
  public final Set keySet() {
    return map.keySet();
  }

  /**
   * An absent or empty key takes value as it is, without calling function; a null merged result
   * removes the key.
   */
  @Override
  public Object merge(Object key, Object value, BiFunction function) {
    Object old = get(key);
    Object newValue = old == null ? value : function.apply(old, value);
    if (newValue == null) {
      remove(key);
    } else {
      put(key, newValue);
    }
    return newValue;
  }

  /**
   * The stored form is built from null rather than from the current entry, and the return value is
   * the previous raw stored object, not the unwrapped one.
   */
  @Override
  public final Object put(Object obj, Object obj2) {
    Object e = MultiValues.add(null, obj2);
    return map.put(obj, e);
  }

  @Override
  public final void putAll(Map other) {
    boolean isWrapper = other instanceof ConcurrentHashMapWrapper;
    HashMap map = this.map;
    if (isWrapper) {
      // Entries from another wrapper are already in stored form, so they are copied raw; each List
      // value gets a fresh ArrayList so the two maps never share a list.
      for (Map.Entry entry : (Set<Map.Entry>) ((ConcurrentHashMapWrapper) other).map.entrySet()) {
        Object key = entry.getKey();
        Object value = entry.getValue();
        if (value == null) {
          value = null;
        } else if (value instanceof List) {
          value = new ArrayList<>((List) value);
        }
        map.put(key, value);
      }
      return;
    }
    // Values from any other map go in without the wrapping that put applies.
    map.putAll(other);
  }

  @Override
  public final Object putIfAbsent(Object obj, Object obj2) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final Object remove(Object obj) {
    return map.remove(obj);
  }

  @Override
  public final boolean replace(Object obj, Object obj2, Object obj3) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void replaceAll(BiFunction function) {
    // The default goes through the conditional replace, which this map does not support.
    for (Object key : new ArrayList<>(map.keySet())) {
      // Keys are copied first, so the loop does not walk the live key set while put writes; each
      // result is wrapped again by put.
      put(key, function.apply(key, get(key)));
    }
  }

  @Override
  public final int size() {
    return map.size();
  }

  @Override
  public final String toString() {
    return map.toString();
  }

  @Override
  public final Collection values() {
    return map.values();
  }

  @Override
  public final boolean remove(Object obj, Object obj2) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final Object replace(Object obj, Object obj2) {
    throw new UnsupportedOperationException();
  }
}
