/*
 * FailableFunction that passes each input, together with the string fixed at construction, to
 * ArrayUtils.a and returns that result. Chaining through andThen and compose is delegated to
 * FailableFunctionDefaults, with this function as one of the two steps.
 */
package unnamed;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.function.FailableFunction;

public final class ArrayUtilsFunction implements FailableFunction {

    public final String argument;

    public ArrayUtilsFunction(String str) {
        this.argument = str;
    }

    @Override
    public final FailableFunction andThen(FailableFunction failableFunction) {
        return FailableFunctionDefaults.andThen(this, failableFunction);
    }

    @Override
    public final Object apply(Object obj) {
        return ArrayUtils.a(obj, this.argument);
    }

    @Override
    public final FailableFunction compose(FailableFunction failableFunction) {
        return FailableFunctionDefaults.compose(this, failableFunction);
    }
}
