package unnamed;

import androidx.media3.common.C;
import androidx.media3.exoplayer.ExoPlayer;

/** Whether the player's current tracks offer something to choose. */
public final class TrackSupport {
    private TrackSupport() {
    }

    public static boolean canSelectVideo(ExoPlayer player) {
        // False for a null player or when no current track is video.
        return player != null && player.getCurrentTracks().containsType(C.TRACK_TYPE_VIDEO);
    }
}
