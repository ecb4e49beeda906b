package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.syrovio.app.Ui.Activities.Splash;

// Called once the first-run choice is made: the splash goes on as on later runs.
public final class StartupCallback implements View.OnClickListener {

    public final Splash splash;
    public final PrefsEditor prefs;
    public final ImageView forceUpdate;
    public final RelativeLayout adContainer;

    public StartupCallback(Splash splash, PrefsEditor prefs, ImageView forceUpdate, RelativeLayout adContainer) {
        this.splash = splash;
        this.prefs = prefs;
        this.forceUpdate = forceUpdate;
        this.adContainer = adContainer;
    }

    @Override
    public void onClick(View view) {
        // Kind 0 makes the task leave the splash for Main. The clicked view is ignored, and the
        // fields are handed over as they stand.
        Splash.navigate(splash, new StartupTask(prefs, splash, forceUpdate, adContainer, 0));
    }
}
