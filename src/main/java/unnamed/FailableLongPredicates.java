/*
 * Static helpers that combine long predicates which may throw. and and or return lambdas that call
 * testAnd and testOr, which keep Java's short-circuit order.
 */
package unnamed;

import java.util.Objects;

import org.apache.commons.lang3.function.FailableLongPredicate;

public abstract class FailableLongPredicates {

    public static FailableLongPredicate and(FailableLongPredicate l1, FailableLongPredicate l2) {
        // Only the second predicate is null-checked up front. A null first predicate surfaces as a
        // NullPointerException only when the result is tested.
        Objects.requireNonNull(l2);
        return t -> testAnd(l1, l2, t);
    }

    public static FailableLongPredicate negate(FailableLongPredicate p) {
        return new TaggedHandler(p, 8);
    }

    public static FailableLongPredicate or(FailableLongPredicate l1, FailableLongPredicate l2) {
        Objects.requireNonNull(l2);
        return t -> testOr(l1, l2, t);
    }

    public static FailableLongPredicate falsePredicate() {
        return FailableLongPredicate.FALSE;
    }

    public static FailableLongPredicate truePredicate() {
        return FailableLongPredicate.TRUE;
    }

    public static boolean testAnd(FailableLongPredicate l1, FailableLongPredicate l2, long l) throws Throwable {
        // l2 runs only if l1 passes, so when l1 is false, l2's side effects and exceptions never
        // happen.
        return l1.test(l) && l2.test(l);
    }

    public static boolean testOr(FailableLongPredicate l1, FailableLongPredicate l2, long l) throws Throwable {
        // l2 runs only when l1 fails. A true l1 returns at once.
        return l1.test(l) || l2.test(l);
    }

    public static boolean testNegated(FailableLongPredicate p, long l) throws Throwable {
        return !p.test(l);
    }

    public static boolean alwaysFalse(long t) {
        return false;
    }

    public static boolean alwaysTrue(long t) {
        return true;
    }
}
