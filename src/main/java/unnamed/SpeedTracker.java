package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public final class SpeedTracker implements PlaybackTracker, SpeedProvider {

    public final int mode;
    public final Object clock;
    public boolean running;
    public long position;
    public long startTime;
    public Object speed;

    public SpeedTracker(DefaultClock clock) {
        mode = 2;
        this.clock = clock;
        speed = PlaybackSpeed.DEFAULT;
    }

    @Override
    public PlaybackSpeed getPlaybackSpeed() {
        return (PlaybackSpeed) speed;
    }

    public void setPosition(long u) {
        switch (mode) {
            case 1: {
                position = u;
                if (running) {
                    ((StandardClock) clock).getClass();
                    startTime = SystemClock.elapsedRealtime();
                }
                return;
            }
            default: {
                position = u;
                if (running) {
                    ((DefaultClock) clock).getClass();
                    startTime = SystemClock.elapsedRealtime();
                }
                return;
            }
        }
    }

    @Override
    public PlaybackParameters getPlaybackParameters() {
        return (PlaybackParameters) speed;
    }

    @Override
    public long getPositionUs() {
        switch (mode) {
            case 1: {
                long u = position;
                if (running) {
                    ((StandardClock) clock).getClass();
                    long elapsed = SystemClock.elapsedRealtime() - startTime;
                    u += ((PlaybackParameters) speed).speed == 1f ? TimeMath.msToUs(elapsed) : elapsed * ((PlaybackParameters) speed).scaledUsPerMs;
                }
                return u;
            }
            default: {
                long u = position;
                if (running) {
                    ((DefaultClock) clock).getClass();
                    long elapsed = SystemClock.elapsedRealtime() - startTime;
                    u += ((PlaybackSpeed) speed).speed == 1f ? Defaults2.msToUs(elapsed) : elapsed * ((PlaybackSpeed) speed).scaledUsPerMs;
                }
                return u;
            }
        }
    }

    @Override
    public void setPlaybackParameters(PlaybackParameters parameters) {
        if (running) {
            setPosition(getPositionUs());
        }
        speed = parameters;
    }

    @Override
    public boolean isEnded() {
        return false;
    }

    @Override
    public void setPlaybackSpeed(PlaybackSpeed speed) {
        if (running) {
            setPosition(getPositionUs());
        }
        this.speed = speed;
    }

    public void start() {
        switch (mode) {
            case 1: {
                if (!running) {
                    ((StandardClock) clock).getClass();
                    startTime = SystemClock.elapsedRealtime();
                    running = true;
                }
                return;
            }
            default: {
                if (!running) {
                    ((DefaultClock) clock).getClass();
                    startTime = SystemClock.elapsedRealtime();
                    running = true;
                }
                return;
            }
        }
    }

    public SpeedTracker(PlaybackContext playbackInfoUpdate) {
        mode = 0;
        clock = new Handler(Looper.getMainLooper());
        speed = playbackInfoUpdate;
    }

    public SpeedTracker(StandardClock clock) {
        mode = 1;
        this.clock = clock;
        speed = PlaybackParameters.DEFAULT;
    }


}
