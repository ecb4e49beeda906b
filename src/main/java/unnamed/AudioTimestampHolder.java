package unnamed;

import android.media.AudioTimestamp;
import android.media.AudioTrack;

public final class AudioTimestampHolder {
    public final AudioTrack audioTrack;
    public final AudioTimestamp timestamp;
    public long lastFramePosition;
    public long lastNanoTime;
    public long lastSystemTime;

    public AudioTimestampHolder(final AudioTrack audioTrack) {
        this.audioTrack = audioTrack;
        this.timestamp = new AudioTimestamp();
    }
}
