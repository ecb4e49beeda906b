package unnamed;

import android.os.CountDownTimer;

/** Starts a countdown once (MessageRunnable kind 26). */
public class CountdownController {

    /**
     * 30000 ms, that is 30 seconds. It is static, so every instance shares it.
     */
    public static long duration = 30000L;

    public boolean started;
    public CountDownTimer timer;
    public long remainingMs;
}
