package unnamed;

import j$.util.function.IntPredicate$_CC;

import java.util.function.IntPredicate;

import org.apache.commons.lang3.ArrayUtils;

/**
 * Matches an int only when ArrayUtils finds it in the given array; the array is held as passed, so
 * later changes to it alter the result.
 */
public final class IntArrayPredicate implements IntPredicate {
    public final int[] values;

    public IntArrayPredicate(int[] values) {
        this.values = values;
    }

    /**
     * and, negate and or delegate to the desugared default methods so they also work where
     * IntPredicate lacks them.
     */
    public IntPredicate and(IntPredicate intPredicate) {
        return IntPredicate$_CC.$default$and(this, intPredicate);
    }

    public IntPredicate negate() {
        return IntPredicate$_CC.$default$negate(this);
    }

    public IntPredicate or(IntPredicate intPredicate) {
        return IntPredicate$_CC.$default$or(this, intPredicate);
    }

    @Override
    public final boolean test(int i) {
        return ArrayUtils.b(i, this.values);
    }
}
