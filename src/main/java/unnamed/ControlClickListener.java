package unnamed;

import android.content.pm.ActivityInfo;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.media3.common.C;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.TrackSelectionDialogBuilder;

import com.syrovio.app.R;
import com.syrovio.app.Ui.Activities.Frags;

/** The player controller's buttons, told apart by their ids. */
public final class ControlClickListener implements View.OnClickListener {
    public final PlayerFragment fragment;
    public final int kind;

    public ControlClickListener(PlayerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        PlayerFragment fragment = this.fragment;
        // A click after the fragment is detached does nothing; requireActivity below would throw.
        if (fragment.getActivity() == null) {
            return;
        }
        FragmentActivity activity = fragment.requireActivity();
        int id = view.getId();
        if (id == R.id.exo_video_settings || id == R.id.exo_audio_settings) {
            // The track dialog needs a player to read tracks from; without one the button does
            // nothing.
            if (fragment.exoPlayer != null) {
                int type = id == R.id.exo_video_settings ? C.TRACK_TYPE_VIDEO : C.TRACK_TYPE_AUDIO;
                new TrackSelectionDialogBuilder(activity, "", fragment.exoPlayer, type).build().show();
            }
        } else if (id == R.id.exo_ratio) {
            // Cycles FIT, FILL, ZOOM and back to FIT; any other mode goes to FIT.
            int mode = fragment.playerView.getResizeMode();
            fragment.playerView.setResizeMode(mode == AspectRatioFrameLayout.RESIZE_MODE_FIT ? AspectRatioFrameLayout.RESIZE_MODE_FILL
                    : mode == AspectRatioFrameLayout.RESIZE_MODE_FILL ? AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                    : AspectRatioFrameLayout.RESIZE_MODE_FIT);
        } else if (id == R.id.exo_fullscreen) {
            // Toggles between sensor landscape and sensor portrait; from any other orientation it
            // goes to landscape.
            activity.setRequestedOrientation(activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else if (id == R.id.exo_caster || id == R.id.exo_web_caster) {
            DialogUtils.showCastDeviceDialog(activity, PlayerFragment.streamUrl, PlayerFragment.userAgent, fragment.requestHeaders);
        } else if (id == R.id.player_back) {
            // Goes through the dispatcher so that registered back callbacks run first.
            activity.getOnBackPressedDispatcher().onBackPressed();
        } else if (id == R.id.exo_pip) {
            // Only the Frags screen enters picture-in-picture; on other screens openInPlayer runs
            // instead.
            if (activity instanceof Frags) {
                ((Frags) activity).enterPip();
            } else {
                fragment.openInPlayer();
            }
        } else if (id == R.id.exo_speed) {
            fragment.showSpeedMenu(view);
        } else if (id == R.id.exo_volume) {
            // Mutes when the level is 1, and restores full volume from any level below 1.
            fragment.volumeLevel = fragment.volumeLevel < 1 ? 1 : 0;
            if (fragment.exoPlayer != null) {
                fragment.exoPlayer.setVolume(fragment.volumeLevel);
            }
            // The icon follows the new level even when there is no player to apply it to.
            fragment.volumeButton.setImageResource(fragment.volumeLevel < 1 ? R.drawable.ic_volume_off : R.drawable.iv_volume_on);
        }
    }
}
