package unnamed;

import android.content.Intent;
import android.view.View;

import com.syrovio.app.Ui.Activities.AllLists;
import com.syrovio.app.Ui.Activities.MatchDetails;

/** The match screen's buttons: kind 0 goes back, kind 1 (watch) opens the list screen on the match's source. */
public final class ButtonClickListener implements View.OnClickListener {
    public final MatchDetails activity;
    public final int kind;

    public ButtonClickListener(MatchDetails activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Every kind except 0 opens the list screen.
        if (kind == 0) {
            activity.finish();
            return;
        }
        // matchData is static. A missing field or a null map passes "" as the extra.
        activity.startActivity(new Intent(activity, AllLists.class).putExtra(StringTable.decode(""),
                AppUtils.getMapString(StringTable.decode(""), "", MatchDetails.matchData)));
    }
}
