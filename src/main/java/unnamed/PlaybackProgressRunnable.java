package unnamed;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

/**
 * Samples the player's buffered duration once a second while it plays; with P2P on, the engine
 * reads it from bufferedMs. Stops once the player is released.
 */
public final class PlaybackProgressRunnable implements Runnable {
    public static volatile long bufferedMs = -1L;

    public final ExoPlayer player;
    public final boolean p2p;

    public PlaybackProgressRunnable(ExoPlayer player, boolean p2p) {
        this.player = player;
        this.p2p = p2p;
    }

    @Override
    public void run() {
        // Stops when the player is gone, or idle and not set to play; -1 means there is no
        // buffered figure.
        if (player == null || player.getPlaybackState() == Player.STATE_IDLE && !player.getPlayWhenReady()) {
            bufferedMs = -1L;
            return;
        }
        if (p2p) {
            bufferedMs = player.getTotalBufferedDuration();
        }
        // Reschedules itself every second; only the stop branch above ends the loop.
        AppUtils.mainHandler.postDelayed(this, 1000L);
    }
}
