/*
 * Chains two Commons Lang failable consumers so that each accept runs before, then after, on the
 * same value. If before throws, the Throwable propagates and after never runs.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableConsumer;

public final class ComposedFailableConsumer implements FailableConsumer {
    public final FailableConsumer after;
    public final FailableConsumer before;

    public ComposedFailableConsumer(FailableConsumer before, FailableConsumer after) {
        this.before = before;
        this.after = after;
    }

    @Override
    public final void accept(Object o) throws Throwable {
        this.before.andThen(this.after).accept(o);
    }

    @Override
    public final FailableConsumer andThen(FailableConsumer consumer) {
        // Defers to the interface default, which builds a new consumer that runs this one and then
        // the given one.
        return FailableConsumer.super.andThen(consumer);
    }
}
