package unnamed;

/** Holds a stream's playlist tracker (DispatchRunnable3 kind 10). */
public class PlaylistOwner {

    /**
     * Final, so the tracker lives as long as its owner and is never replaced.
     */
    public final PlaylistTracker tracker = new PlaylistTracker();
}
