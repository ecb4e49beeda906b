/*
 * EntryBase subclass that pairs a key with an int index and adds no behaviour.
 */
package unnamed;

public final class OrderedEntry extends EntryBase {
    public OrderedEntry(Object key, int index) {
        super(key, index);
    }
}
