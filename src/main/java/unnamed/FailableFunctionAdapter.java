/*
 * Implements many Apache Commons Lang failable functional interfaces, plus ListenerEvent and
 * ListenerCallback, in one class, and the variant passed to the constructor picks the branch in
 * each method that switches on it. Most of the single-value apply, applyAs and accept methods
 * forward to the nop method of the matching Failable*s helper class. The and, or, andThen and
 * compose methods pass this instance as the first operand to the matching helper's combinator, so
 * combined functions keep this object's variant-dependent behaviour. Variants 4, 9, 17 and 26 make
 * the bi, double, int and long predicates use alwaysFalse, and every other variant uses
 * alwaysTrue.
 */
package unnamed;

import java.util.Locale;

import org.apache.commons.lang3.function.FailableBiPredicate;
import org.apache.commons.lang3.function.FailableByteConsumer;
import org.apache.commons.lang3.function.FailableDoubleConsumer;
import org.apache.commons.lang3.function.FailableDoubleFunction;
import org.apache.commons.lang3.function.FailableDoublePredicate;
import org.apache.commons.lang3.function.FailableDoubleToIntFunction;
import org.apache.commons.lang3.function.FailableDoubleToLongFunction;
import org.apache.commons.lang3.function.FailableDoubleUnaryOperator;
import org.apache.commons.lang3.function.FailableIntConsumer;
import org.apache.commons.lang3.function.FailableIntFunction;
import org.apache.commons.lang3.function.FailableIntPredicate;
import org.apache.commons.lang3.function.FailableIntToDoubleFunction;
import org.apache.commons.lang3.function.FailableIntToFloatFunction;
import org.apache.commons.lang3.function.FailableIntToLongFunction;
import org.apache.commons.lang3.function.FailableIntUnaryOperator;
import org.apache.commons.lang3.function.FailableLongConsumer;
import org.apache.commons.lang3.function.FailableLongFunction;
import org.apache.commons.lang3.function.FailableLongPredicate;
import org.apache.commons.lang3.function.FailableLongToDoubleFunction;
import org.apache.commons.lang3.function.FailableLongToIntFunction;

public final class FailableFunctionAdapter implements ListenerEvent, ListenerCallback, FailableBiPredicate, FailableByteConsumer, FailableDoubleConsumer, FailableDoubleFunction, FailableDoublePredicate, FailableDoubleToIntFunction, FailableDoubleToLongFunction, FailableDoubleUnaryOperator, FailableIntConsumer, FailableIntFunction, FailableIntPredicate, FailableIntToDoubleFunction, FailableIntToFloatFunction, FailableIntToLongFunction, FailableIntUnaryOperator, FailableLongConsumer, FailableLongFunction, FailableLongPredicate, FailableLongToDoubleFunction, FailableLongToIntFunction {

    /**
     * Chooses the branch in every method that switches, and is fixed after construction.
     */
    public final int variant;

    /**
     * Static accessor that reads no instance state and returns Locale.Category.FORMAT.
     */
    public static Locale.Category formatCategory() {
        return Locale.Category.FORMAT;
    }

    @Override
    public void accept(byte value) {
        FailableByteConsumers.nop(value);
    }

    @Override
    public FailableBiPredicate and(FailableBiPredicate other) {
        // this is the left operand, so the combined predicate first uses this object's
        // variant-selected test.
        return FailableBiPredicates.and(this, other);
    }

    @Override
    public FailableByteConsumer andThen(FailableByteConsumer after) {
        return FailableByteConsumers.andThen(this, after);
    }

    @Override
    public Object apply(double value) {
        return FailableDoubleFunctions.nop(value);
    }

    @Override
    public double applyAsDouble(double value) {
        // Only variant 13 uses FailableDoubleUnaryOperators.identity, and all other variants,
        // including 0, fall through to nop.
        switch (variant) {
            case 13: {
                return FailableDoubleUnaryOperators.identity(value);
            }
            default:
                return FailableDoubleUnaryOperators.nop(value);
        }
    }
    @Override
    public float applyAsFloat(int value) {
        return FailableIntToFloatFunctions.nop(value);
    }

    @Override
    public int applyAsInt(double value) {
        return FailableDoubleToIntFunctions.nop(value);
    }

    @Override
    public long applyAsLong(double value) {
        return FailableDoubleToLongFunctions.nop(value);
    }

    @Override
    public FailableDoubleUnaryOperator compose(FailableDoubleUnaryOperator before) {
        // Because this is passed as the outer operator, the variant 13 choice above still applies
        // after before has run.
        return FailableDoubleUnaryOperators.compose(this, before);
    }

    @Override
    public void invoke(Object event) {
        // Variants 0 and 1 treat the event as a PlaybackListener and call onPrimaryEvent or
        // onSecondaryEvent respectively. Any other variant only casts the event to
        // PlaybackObserver and calls nothing, so an event of another type fails there with
        // ClassCastException.
        switch (variant) {
            case 0: {
                DefaultMarker marker = DefaultMarker.INSTANCE;
                ((PlaybackListener)event).onPrimaryEvent();
                break;
            }
            case 1: {
                ((PlaybackListener)event).onSecondaryEvent();
                break;
            }
            default:{
                PlaybackObserver observer = (PlaybackObserver)event;
            }
        }
    }

    @Override
    public FailableBiPredicate negateBiPredicate() {
        // Every variant returns FailableBiPredicates.negate(this), so the variant matters only
        // through the test(Object, Object) being negated.
        switch (variant) {
            case 4: {
                return FailableBiPredicates.negate(this);
            }
            default:{
                return FailableBiPredicates.negate(this);
            }
        }
    }

    @Override
    public FailableBiPredicate or(FailableBiPredicate other) {
        return FailableBiPredicates.or(this, other);
    }

    @Override
    public boolean test(double value) {
        // Variant 9 sends every double test to alwaysFalse, and all other variants send it to
        // alwaysTrue.
        switch (variant) {
            case 9: {
                return FailableDoublePredicates.alwaysFalse(value);
            }
            default:
                return FailableDoublePredicates.alwaysTrue(value);
        }
    }

    @Override
    public void accept(double value) {
        FailableDoubleConsumers.nop(value);
    }

    @Override
    public FailableDoublePredicate and(FailableDoublePredicate other) {
        return FailableDoublePredicates.and(this, other);
    }

    @Override
    public FailableDoubleConsumer andThen(FailableDoubleConsumer after) {
        return FailableDoubleConsumers.andThen(this, after);
    }

    @Override
    public Object apply(int value) {
        return FailableIntFunctions.nop(value);
    }

    @Override
    public double applyAsDouble(int value) {
        return FailableIntToDoubleFunctions.nop(value);
    }

    @Override
    public int applyAsInt(int value) {
        // Here the default is identity and only variant 22 uses nop, the reverse of
        // applyAsDouble(double), where 13 picks identity.
        switch (variant) {
            case 22: {
                return FailableIntUnaryOperators.nop(value);
            }
            default:{
                return FailableIntUnaryOperators.identity(value);
            }
        }
    }

    @Override
    public long applyAsLong(int value) {
        return FailableIntToLongFunctions.nop(value);
    }

    @Override
    public FailableIntUnaryOperator compose(FailableIntUnaryOperator before) {
        return FailableIntUnaryOperators.compose(this, before);
    }

    @Override
    public FailableDoublePredicate negateDoublePredicate() {
        // Both branches negate this, so the outcome follows the variant 9 choice in test(double).
        switch (variant) {
            case 9:
                return FailableDoublePredicates.negate(this);
            default:
                return FailableDoublePredicates.negate(this);
        }
    }


    @Override
    public FailableDoublePredicate or(FailableDoublePredicate other) {
        return FailableDoublePredicates.or(this, other);
    }

    @Override
    public boolean test(int value) {
        // Variant 17 selects alwaysFalse for int tests, and every other variant selects
        // alwaysTrue.
        switch (variant) {
            case 17:
                return FailableIntPredicates.alwaysFalse(value);
            default:{
                return FailableIntPredicates.alwaysTrue(value);
            }
        }
    }

    @Override
    public void accept(int value) {
        FailableIntConsumers.nop(value);
    }

    @Override
    public FailableIntPredicate and(FailableIntPredicate other) {
        return FailableIntPredicates.and(this, other);
    }

    @Override
    public FailableDoubleUnaryOperator andThen(FailableDoubleUnaryOperator after) {
        // this runs first, so the composed operator carries this object's variant 13 choice before
        // after is applied.
        return FailableDoubleUnaryOperators.andThen(this, after);
    }

    @Override
    public Object apply(long value) {
        return FailableLongFunctions.nop(value);
    }

    @Override
    public double applyAsDouble(long value) {
        return FailableLongToDoubleFunctions.nop(value);
    }

    @Override
    public int applyAsInt(long value) {
        return FailableLongToIntFunctions.nop(value);
    }

    @Override
    public FailableIntPredicate negateIntPredicate() {
        // Both branches negate this, so the outcome follows the variant 17 choice in test(int).
        switch (variant) {
            case 17: {
                return FailableIntPredicates.negate(this);
            }
            default:{
                return FailableIntPredicates.negate(this);
            }
        }
    }

    @Override
    public FailableIntPredicate or(FailableIntPredicate other) {
        return FailableIntPredicates.or(this, other);
    }

    @Override
    public boolean test(long value) {
        // Variant 26 selects alwaysFalse for long tests, and every other variant selects
        // alwaysTrue.
        switch (variant) {
            case 26: {
                return FailableLongPredicates.alwaysFalse(value);
            }
            default:{
                return FailableLongPredicates.alwaysTrue(value);
            }
        }

    }

    @Override
    public void accept(long value) {
        FailableLongConsumers.nop(value);
    }

    @Override
    public FailableLongPredicate and(FailableLongPredicate other) {
        return FailableLongPredicates.and(this, other);
    }

    @Override
    public FailableIntConsumer andThen(FailableIntConsumer after) {
        return FailableIntConsumers.andThen(this, after);
    }

    @Override
    public FailableLongPredicate negateLongPredicate() {
        // Both branches negate this, so the outcome follows the variant 26 choice in test(long).
        switch (variant){
            case 26: {
                return FailableLongPredicates.negate(this);
            }
            default:{
                return FailableLongPredicates.negate(this);
            }
        }
    }


    @Override
    public FailableLongPredicate or(FailableLongPredicate other) {
        return FailableLongPredicates.or(this, other);
    }

    @Override
    public boolean test(Object t, Object u) {
        // Variant 4 selects alwaysFalse for two-argument tests, and every other variant selects
        // alwaysTrue.
        switch (variant){
            case 4: {
                return FailableBiPredicates.alwaysFalse(t, u);
            }
            default:{
                return FailableBiPredicates.alwaysTrue(t, u);
            }
        }

    }

    @Override
    public FailableIntUnaryOperator andThen(FailableIntUnaryOperator after) {
        // this runs first, so the variant 22 choice between nop and identity applies before after.
        return FailableIntUnaryOperators.andThen(this, after);
    }

    @Override
    public FailableLongConsumer andThen(FailableLongConsumer after) {
        return FailableLongConsumers.andThen(this, after);
    }

    /**
     * Only 0, 1, 4, 9, 13, 17, 22 and 26 reach a non-default branch, and every other value takes
     * the default in every switch. For example, variant 5 gives alwaysTrue for every predicate and
     * identity for the int operator.
     */
    public FailableFunctionAdapter(final int variant) {
        this.variant = variant;
    }
}
