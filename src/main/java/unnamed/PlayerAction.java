package unnamed;

import android.view.View;

/** The player screen's deferred actions, chosen by kind. */
public final class PlayerAction implements Runnable {
    public final PlayerFragment fragment;
    public final int kind;

    public PlayerAction(PlayerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        PlayerFragment fragment = this.fragment;
        switch (kind) {
            case 0:
            case 4:
                // leave the player screen
                if (fragment.getActivity() != null) {
                    fragment.releasePlayer();
                    fragment.requireActivity().finish();
                }
                return;
            case 7:
                // the page search is still running: keep the wait indicator up
                if (fragment.getActivity() != null && fragment.exoPlayer == null) {
                    fragment.loadingBar.setVisibility(View.VISIBLE);
                }
                return;
            default:
                // kinds 8, 9 and 10 run on a worker thread; the player is built on the main thread
                fragment.mainHandler.post(() -> {
                    if (fragment.getActivity() != null) {
                        fragment.releasePlayer();
                        fragment.initPlayer();
                    }
                });
        }
    }
}
