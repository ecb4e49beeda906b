package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.function.Function;

import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.concurrent.Computable;
import org.apache.commons.lang3.concurrent.FutureTasks;
import org.apache.commons.lang3.concurrent.Memoizer;
import org.apache.commons.lang3.exception.ExceptionUtils;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableFunction;
import org.apache.commons.lang3.stream.Streams;

public final class DispatchFunction implements Function {
    public final int kind;
    public final Object target;

    public DispatchFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Function andThen(Function function) {
        switch (kind) {
            default:
                return Function.super.andThen(function);
        }
    }

    @Override
    public Function compose(Function function) {
        switch (kind) {
            default:
                return Function.super.compose(function);
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 7:
                return ((Streams.ArrayCollector) target).finisher().apply((List) obj);
            case 6:
                return ((Properties) target).getProperty((String) obj);
            case 5:
                return FutureTasks.run(() -> ((Computable) target).compute(obj));
            case 4:
                return Functions.apply((Functions.FailableFunction) target, obj);
            case 3:
                return ((Map) target).get((String) obj);
            case 2:
                return Failable.apply((FailableFunction) target, obj);
            case 1:
                return ExceptionUtils.getCause((Throwable) target, new String[]{(String) obj});
            case 0:
                Class cls = (Class) target;
                return (Object) cls.cast(obj);
            default:
                return ((org.apache.commons.lang3.Streams.ArrayCollector) target).finisher().apply((List) obj);
        }
    }
}
