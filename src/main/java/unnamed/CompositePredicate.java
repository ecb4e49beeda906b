/*
 * FailablePredicate that joins two predicates: mode 0 passes only when both pass, and any other
 * mode passes when either does. The chaining methods are overridden, but both branches of each
 * hand off to the interface defaults, so mode has no effect on and, or or negate.
 */
package unnamed;

import org.apache.commons.lang3.function.FailablePredicate;

public final class CompositePredicate<T> implements FailablePredicate<T, Throwable> {

    public final FailablePredicate<T, Throwable> first;
    public final FailablePredicate<T, Throwable> second;
    public final int mode;

    public CompositePredicate(
            FailablePredicate<T, Throwable> first,
            FailablePredicate<T, Throwable> second,
            int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean test(T input) throws Throwable {
        // The combined predicate is rebuilt on every call. Commons Lang's and/or short-circuit, so
        // second is not evaluated once first already settles the outcome, and an exception from
        // first stops evaluation.
        if (mode == 0) {
            return first.and(second).test(input);
        }
        return first.or(second).test(input);
    }

    @Override
    public final FailablePredicate<T, Throwable> and(FailablePredicate<? super T, Throwable> other) {
        if (mode == 0) {
            return FailablePredicate.super.and(other);
        }
        return FailablePredicate.super.and(other);
    }

    @Override
    public final FailablePredicate<T, Throwable> negate() {
        if (mode == 0) {
            return FailablePredicate.super.negate();
        }
        return FailablePredicate.super.negate();
    }

    @Override
    public final FailablePredicate<T, Throwable> or(FailablePredicate<? super T, Throwable> other) {
        if (mode == 0) {
            return FailablePredicate.super.or(other);
        }
        return FailablePredicate.super.or(other);
    }
}
