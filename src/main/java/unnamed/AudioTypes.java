package unnamed;

import androidx.media3.common.C;

import java.util.Collections;
import java.util.List;

/** The track types the audio button chooses among. */
public final class AudioTypes {
    /**
     * This list is immutable. Adding or removing a type throws UnsupportedOperationException.
     */
    public static final List<Integer> TYPES = Collections.singletonList(C.TRACK_TYPE_AUDIO);

    private AudioTypes() {
    }
}
