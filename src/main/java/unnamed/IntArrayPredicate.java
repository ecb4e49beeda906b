/*
 * Tests whether an int is one of a fixed set of values held in an array. The methods and, negate
 * and or reuse the IntPredicate defaults, so they combine test with other predicates.
 */
package unnamed;


import java.util.function.IntPredicate;

import org.apache.commons.lang3.ArrayUtils;

public final class IntArrayPredicate implements IntPredicate {
    public final int[] values;

    public IntArrayPredicate(int[] values) {
        this.values = values;
    }

    public IntPredicate and(IntPredicate intPredicate) {
        return IntPredicate.super.and(intPredicate);
    }

    public IntPredicate negate() {
        return IntPredicate.super.negate();
    }

    public IntPredicate or(IntPredicate intPredicate) {
        return IntPredicate.super.or(intPredicate);
    }

    @Override
    public final boolean test(int i) {
        // Scans the array linearly, and a null array matches nothing.
        return ArrayUtils.contains(this.values, i);
    }
}
