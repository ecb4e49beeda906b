/*
 * Holds one process-wide playback session. It keeps the floating window's WindowManager and
 * overlay view, the ExoPlayer with its track selector and parameters, request headers, a server
 * list with the current index, and a position. getInstance creates the instance on its first call
 * and returns the same one after that. Only this creation is synchronized; the fields themselves
 * are plain public fields.
 */
package unnamed;

import android.view.View;
import android.view.WindowManager;

import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import java.util.ArrayList;
import java.util.List;

/** Keeps a live player, its tracks and its servers while the player runs in the floating window. */
public final class SessionHolder {
    private static SessionHolder instance;

    public WindowManager windowManager;
    public View overlayView;
    public ExoPlayer player;
    public DefaultTrackSelector trackSelector;
    public TrackSelectionParameters trackSelectionParameters;
    public String[] headers = new String[0];
    public List servers = new ArrayList();
    public int serverIndex;
    public long position;

    public static synchronized SessionHolder getInstance() {
        if (instance == null) {
            instance = new SessionHolder();
        }
        return instance;
    }
}
