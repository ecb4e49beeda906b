package unnamed;

import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

import org.apache.commons.lang3.AppendableJoiner;
import org.apache.commons.lang3.function.FailableBiConsumer;
import org.apache.commons.lang3.reflect.TypeUtils;

// One consumer class for several call sites; kind selects the call.
public final class DelegatingBiConsumer implements FailableBiConsumer {
    public final int kind;

    public DelegatingBiConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final FailableBiConsumer andThen(FailableBiConsumer next) {
        int kind = this.kind;
        return BiConsumerDefaults.andThen(this, next);
    }

    @Override
    public final void accept(Object arg1, Object arg2) {
        try {
            switch (this.kind) {
                case 0:
                    AppendableJoiner.a(((Appendable)arg1), arg2);
                    return;
                case 1: {
                    BiConsumerDefaults.ignore(arg1, arg2);
                    return;
                }
                case 2: {
                    Thread.sleep(((Long)arg1).longValue(), ((Integer)arg2).intValue());
                    return;
                }
                case 3: {
                    TypeUtils.c(((Appendable)arg1), ((Type)arg2));
                    return;
                }
                case 4: {
                    TypeUtils.a(((Appendable)arg1), ((TypeVariable)arg2));
                    return;
                }
                default: {
                    TypeUtils.d(((Appendable)arg1), arg2);
                    return;
                }
            }
        }
        catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
