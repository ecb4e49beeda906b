package unnamed;

import androidx.media3.exoplayer.ExoPlayer;

/** Ties a player to a video surface listener list (ActionTask kind 25). */
public class AdWrapper {

    /**
     * Final: one player for the wrapper's whole life.
     */
    public final ExoPlayer renderer;

    public AdWrapper(ExoPlayer renderer) {
        this.renderer = renderer;
    }
}
