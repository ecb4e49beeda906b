/*
 * Runnable that passes its stored target and event to one of two static methods on s, chosen by
 * kind. A kind of 0 calls s.d, and any other value calls s.b.
 */
package unnamed;

import com.inmobi.media.F5;
import com.inmobi.media.cc;
import com.inmobi.media.s;

public final class SessionRunnable2 implements Runnable {
    public final cc event;
    public final F5 target;
    public final int kind;

    /**
     * The arguments are only stored here. Nothing is called until run executes.
     */
    public SessionRunnable2(F5 f5, cc event, int nanos) {
        this.kind = nanos;
        this.target = f5;
        this.event = event;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                s.d(this.target, this.event);
                return;
            default:
                s.b(this.target, this.event);
                return;
        }
    }
}
