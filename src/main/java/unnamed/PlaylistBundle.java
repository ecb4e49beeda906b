package unnamed;

/** A loaded playlist that can be loaded again (DispatchRunnable3 kind 10). */
public interface PlaylistBundle {

    void refresh(boolean force);
}
