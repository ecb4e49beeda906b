package unnamed;

/** Plays a stream URL given without its marker: the player is rebuilt on the main thread. */
public final class StreamTask implements Runnable {
    public final int kind;
    public final PlayerFragment fragment;
    public final String url;

    public StreamTask(int kind, PlayerFragment fragment, String url) {
        this.kind = kind;
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public void run() {
        // Posted so the player is rebuilt on the main thread. If the fragment has no activity by
        // then, nothing changes, not even the URL.
        fragment.mainHandler.post(() -> {
            if (fragment.getActivity() != null) {
                PlayerFragment.streamUrl = url;
                fragment.releasePlayer();
                fragment.initPlayer();
            }
        });
    }
}
