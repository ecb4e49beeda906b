/*
 * Immutable pair of a long value and an int index, both set once in the constructor.
 */
package unnamed;

public final class LongIntPair {
    public final long value;
    public final int index;

    public LongIntPair(long value, int index) {
        this.value = value;
        this.index = index;
    }
}
