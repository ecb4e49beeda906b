package unnamed;

import java.util.function.ToIntFunction;

import org.apache.commons.lang3.concurrent.BackgroundInitializer;

public final class CountExtractor implements ToIntFunction {
    public final int kind;
    public CountExtractor(int kind) {
        this.kind = kind;
    }
    @Override
    public final int applyAsInt(Object value) {
        switch(this.kind) {
            case 0:
            return ((TagSelector) value).getCount();
            default:
            return ((BackgroundInitializer)value).getTaskCount();
        }
    }
}
