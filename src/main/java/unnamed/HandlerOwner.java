package unnamed;

import android.os.Handler;

/** Closes on its handler's thread when ConnectivityReceiver's default kind is told (ActionTask kind 26). */
public abstract class HandlerOwner implements Closer {

    /**
     * Null until assigned; closing happens on this handler's thread.
     */
    public Handler handler;
}
