package unnamed;

import androidx.activity.OnBackPressedCallback;

/** Back on the player screen: releases the player and closes the screen. */
public final class BackCallback extends OnBackPressedCallback {
    public final PlayerFragment fragment;
    public final int kind;

    public BackCallback(PlayerFragment fragment, int kind) {
        // The callback is enabled from the start, so back runs the fragment's action instead of
        // the default.
        super(true);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        // kind is not read; every kind runs the same action.
        fragment.backPressedAction.run();
    }
}
