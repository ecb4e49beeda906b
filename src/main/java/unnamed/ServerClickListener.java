package unnamed;

import android.view.View;
import android.widget.TextView;

/** A tap on a server button plays that server. */
public final class ServerClickListener implements View.OnClickListener {
    public final int kind;
    public final PlayerFragment fragment;
    public final TextView button;

    public ServerClickListener(int kind, PlayerFragment fragment, TextView button) {
        this.kind = kind;
        this.fragment = fragment;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        // Plays the button given at construction, whatever view the click reports.
        fragment.selectServer(button);
    }
}
