/*
 * Non-reentrant try-lock on a LockState's status field, 0 meaning free and -1 held, with both
 * changes made under the state's monitor.
 */
package unnamed;

public final class SyncFlagLock extends LockStrategy {
    @Override
    public final boolean tryLock(LockState state) {
        synchronized (state) {
            if (state.status != 0) return false;
            state.status = -1;
        }
        return true;
    }

    @Override
    public final void unlock(LockState state) {
        synchronized (state) {
            state.status = 0;
        }
    }
}
