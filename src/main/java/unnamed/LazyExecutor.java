package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class LazyExecutor implements Executor {
    public final int mode;
    public Executor delegate;
    public final Object poolSource;

    public LazyExecutor(ExecutorService delegate, ExecutorOwner fallback) {
        this.mode = 1;
        this.delegate = delegate;
        this.poolSource = fallback;
    }

    public LazyExecutor(ConfigBuilder pool) {
        this.mode = 0;
        ArgChecks.checkNotNull(pool, "executorPool");
        this.poolSource = pool;
    }

    @Override
    public final void execute(Runnable command) {
        int mode = this.mode;
        if (mode == 0) {
            Executor executor;
            synchronized (this) {
                // take an executor from the pool on first use
                if (this.delegate == null) {
                    Executor acquired = (Executor) ObjectPools.acquire((ObjectPool) ((ConfigBuilder) this.poolSource).pool);
                    Executor oldDelegate = this.delegate;
                    if (acquired == null) {
                        throw new NullPointerException(MapUtils.format("%s.getObject()", oldDelegate));
                    }
                    this.delegate = acquired;
                }
                executor = this.delegate;
            }
            executor.execute(command);
        } else {
            Executor executor2 = this.delegate;
            executor2.execute(command);
        }
    }

    public synchronized void releaseDelegate() {
        Executor executor = this.delegate;
        if (executor != null) {
            ObjectPools.release((ObjectPool) ((ConfigBuilder) this.poolSource).pool, executor);
            this.delegate = null;
        }
    }
}
