package unnamed;

import android.view.View;

import androidx.media3.ui.PlayerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The player screen's callback: shows the top bar and the server row with the controller, and
 * takes the results of the background stream resolvers.
 */
public final class DelayedAction implements PlayerView.ControllerVisibilityListener {
    public final PlayerFragment fragment;

    public DelayedAction(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    public static void perform(DelayedAction action) {
        PlayerFragment fragment = action.fragment;
        // Skipped when the fragment is detached. The old player is released before a new one is
        // made.
        if (fragment.getActivity() != null) {
            fragment.releasePlayer();
            fragment.initPlayer();
        }
    }

    @Override
    public void onVisibilityChanged(int visibility) {
        // Either view may be null; a null one is skipped.
        if (fragment.topBar != null) {
            fragment.topBar.setVisibility(visibility);
        }
        if (fragment.serversLayout != null) {
            fragment.serversLayout.setVisibility(visibility);
        }
    }

    /** Links found by a page search: they become the server list. */
    public void onLinksFound(List links) {
        // Results can arrive after the screen is gone, and then they are dropped.
        if (fragment.getActivity() == null) {
            return;
        }
        // Null and empty both count as failure, so the web fallback shows.
        if (links == null || links.isEmpty()) {
            onFailed();
            return;
        }
        // A copy, so later changes to the passed list do not reach the server list.
        fragment.serverList = new java.util.ArrayList(links);
        fragment.setupServers(0);
    }

    /** A resolved stream URL with its headers. */
    public void onResolved(String url, Map headers) {
        if (fragment.getActivity() == null) {
            return;
        }
        if (url == null || url.isEmpty()) {
            onFailed();
            return;
        }
        // streamUrl is static and shared by every player fragment; it is set before the player is
        // rebuilt.
        PlayerFragment.streamUrl = url;
        // The headers are copied, and null becomes an empty map, so the field is never null.
        fragment.requestHeaders = headers != null ? new HashMap(headers) : new HashMap();
        fragment.releasePlayer();
        fragment.initPlayer();
    }

    /** Nothing could be resolved: the page is shown in the web player instead. */
    public void onFailed() {
        if (fragment.getActivity() == null) {
            return;
        }
        // The loading bar is hidden before the fallback shows.
        fragment.loadingBar.setVisibility(View.GONE);
        fragment.showWebFallback(false);
    }
}
