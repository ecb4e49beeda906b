package unnamed;

import android.view.View;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.Tracks;

/** Follows the player: the wait indicator, the track buttons, and errors. */
public final class PlayerListener implements Player.Listener {
    public final PlayerFragment fragment;

    public PlayerListener(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        if (fragment.loadingBar != null) {
            // Only buffering shows the indicator; ready, ended and idle hide it.
            fragment.loadingBar.setVisibility(state == Player.STATE_BUFFERING ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onTracksChanged(Tracks tracks) {
        // Stored even while detached; the buttons update only while an activity exists.
        fragment.currentTracks = tracks;
        if (fragment.getActivity() != null) {
            fragment.updateButtonStates();
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        // After release there is no player, so late errors are ignored.
        if (fragment.exoPlayer == null) {
            return;
        }
        // A player that fell behind the live window recovers by jumping to the default position
        // and preparing again, without a message.
        if (error.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
            fragment.exoPlayer.seekToDefaultPosition();
            fragment.exoPlayer.prepare();
            return;
        }
        if (fragment.loadingBar != null) {
            fragment.loadingBar.setVisibility(View.GONE);
        }
        if (fragment.toastHelper != null) {
            fragment.toastHelper.showLongToast(error.getMessage());
        }
    }
}
