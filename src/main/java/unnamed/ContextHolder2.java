package unnamed;

import android.content.Context;

/** The background emoji font loader: the context it loads in (DispatchRunnable2 kind 18). */
public final class ContextHolder2 {

    public final Context context;

    public ContextHolder2(Context context) {
        // The application context is kept, so the loader does not hold an activity that is passed
        // in.
        this.context = context.getApplicationContext();
    }
}
