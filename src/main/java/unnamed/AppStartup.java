package unnamed;

import android.app.Application;

// App-wide start-up, run once from App.onCreate.
public final class AppStartup {

    private AppStartup() {
    }

    public static void init(Application app) {
    }
}
