package unnamed;

import java.util.function.Supplier;

import org.apache.commons.lang3.ArrayUtils;

public final class ArrayFactory implements Supplier {
    public final int mode;
    public final Class componentType;
    public final int length;

    public ArrayFactory(Class type, int length, int mode) {
        this.mode = mode;
        this.componentType = type;
        this.length = length;
    }

    @Override
    public final Object get() {
        switch (this.mode) {
            case 0:
                return ArrayUtils.t(this.componentType, this.length);
            default:
                return ArrayUtils.d(this.componentType, this.length);
        }
    }
}
