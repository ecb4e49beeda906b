/*
 * Declares per-index format and index lookups over one TrackGroup, plus start, stop, reset,
 * release, enable and playback-rate calls.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;

public interface BufferAccessor {
    Format formatAt(int index);

    int mapIndex(int index);

    void start();

    void updateRate(float rate);

    void stop();

    int indexOf(int index);

    TrackGroup group();

    void setEnabled(boolean enabled);

    void reset();

    Format currentFormat();

    void release();

    int length();
}
