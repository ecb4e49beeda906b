package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.syrovio.app.Ui.Activities.AllLists;
import com.syrovio.app.Ui.Activities.Main;
import com.syrovio.app.Ui.Activities.Splash;

// Start-up work, chosen by kind: 0 leaves the splash for the home screen; 1 is posted by AllLists
// once it is created.
public final class StartupTask implements NavigationCallback, Runnable {

    public final int kind;
    public final Object owner;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Only kind 0 suits this constructor, because run casts owner to AllLists for any other kind.
     */
    public StartupTask(PrefsEditor prefs, Splash splash, ImageView forceUpdate, RelativeLayout adContainer, int kind) {
        this.kind = kind;
        this.owner = splash;
        this.first = prefs;
        this.second = forceUpdate;
        this.third = adContainer;
    }

    public StartupTask(AllLists allLists, AlertDialog dialog, Handler handler) {
        this.kind = 1;
        this.owner = allLists;
        this.first = dialog;
        this.second = handler;
        this.third = null;
    }

    @Override
    public void onReady() {
        // Both entry points do the same work.
        run();
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                Splash splash = (Splash) owner;
                // Skipped once the splash is finishing, so a late callback neither starts Main
                // twice nor touches a closing activity.
                if (!splash.isFinishing()) {
                    splash.startActivity(new Intent(splash, Main.class));
                    splash.finish();
                }
                return;
            }
            default: {
                AllLists allLists = (AllLists) owner;
                // the search box filters the list as the query is typed
                allLists.searchView.setOnQueryTextListener(new ListHolder(allLists, 2));
                AlertDialog dialog = (AlertDialog) first;
                // Dismissed only while it shows and AllLists is not finishing. A null dialog is
                // allowed.
                if (dialog != null && dialog.isShowing() && !((AllLists) owner).isFinishing()) {
                    dialog.dismiss();
                }
            }
        }
    }
}
