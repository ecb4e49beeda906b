package unnamed;

import java.util.concurrent.TimeUnit;

public abstract class TimedTask extends TaskBase {
    @Override
    public final void release() {
        TimeUnit unit = TimeUnit.SECONDS;
        ((BoundTask) this).delegate.release();
    }
}
