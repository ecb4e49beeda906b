package unnamed;

import android.os.CountDownTimer;

/** The countdown a CountdownController runs: it keeps the time left, each second (MessageRunnable kind 26). */
public final class SessionTimer extends CountDownTimer {

    public final CountdownController countdown;

    public SessionTimer(CountdownController countdown, long durationMs) {
        // Ticks every 1000 ms, so remainingMs is only as fresh as the last tick.
        super(durationMs, 1000L);
        this.countdown = countdown;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        countdown.remainingMs = millisUntilFinished;
    }

    @Override
    public void onFinish() {
        // Finishing zeroes the time left, marks the countdown not started and drops the timer.
        countdown.remainingMs = 0L;
        countdown.started = false;
        countdown.timer = null;
    }
}
