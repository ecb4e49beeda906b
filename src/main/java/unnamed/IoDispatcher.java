package unnamed;

public final class IoDispatcher extends wj0 {
    public static final IoDispatcher INSTANCE = new IoDispatcher();

    @Override
    public final void q(final uj0 context, final Runnable block) {
        dx0.d.c.b(block, true, false);
    }

    @Override
    public final void t(final uj0 context, final Runnable block) {
        dx0.d.c.b(block, true, true);
    }

    @Override
    public final wj0 v(final int parallelism, final String name) {
        kj2.i(parallelism);
        if (parallelism >= r75.d) {
            if (name != null) {
                return new aj3(this, name);
            }
            return this;
        }
        return super.v(parallelism, name);
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }
}
