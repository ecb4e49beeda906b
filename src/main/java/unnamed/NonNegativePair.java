/*
 * Immutable pair of non-negative longs with value equality and a shared ZERO instance.
 */
package unnamed;

import androidx.media3.common.util.Assertions;

public final class NonNegativePair {
    public static final NonNegativePair ZERO;
    public final long first;
    public final long second;

    static {
        NonNegativePair zero = new NonNegativePair(0L, 0L);
        new NonNegativePair(Long.MAX_VALUE, Long.MAX_VALUE);
        new NonNegativePair(Long.MAX_VALUE, 0L);
        new NonNegativePair(0L, Long.MAX_VALUE);

        ZERO = zero;
    }

    /**
     * Assertions.checkArgument throws IllegalArgumentException, so a pair with a negative
     * component is never created.
     */
    public NonNegativePair(long first, long second) {
        Assertions.checkArgument(first >= 0);
        Assertions.checkArgument(second >= 0);
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || NonNegativePair.class != o.getClass()) return false;
        NonNegativePair that = (NonNegativePair) o;
        return first == that.first && second == that.second;
    }

    @Override
    public int hashCode() {
        // Each long is cast to int, which keeps only its low 32 bits. For (0, Long.MAX_VALUE) the
        // hash is 31 * 0 + (-1) = -1. Equal pairs still give equal hashes.
        int result = (int) first;
        result = 31 * result + (int) second;
        return result;
    }

}
