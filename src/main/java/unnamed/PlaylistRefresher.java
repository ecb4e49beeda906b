package unnamed;

/** Reloads a playlist of the PlaylistOwner its holder holds (DispatchRunnable3 kind 10). */
public final class PlaylistRefresher {

    public final TargetHolder holder;

    public PlaylistRefresher(TargetHolder holder) {
        this.holder = holder;
    }
}
