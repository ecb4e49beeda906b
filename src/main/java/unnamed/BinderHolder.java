package unnamed;

import android.os.IBinder;

/**
 * Returns whatever binder was last assigned, or null before the first assignment.
 */
public final class BinderHolder implements BinderInterface {
    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
