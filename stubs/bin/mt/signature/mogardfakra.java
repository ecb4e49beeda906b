// Stand-in for the Application base class that the app extends (an outside tool's class, not
// served). It is a plain Application: it spoofs nothing.
package bin.mt.signature;

import android.app.Application;

public class mogardfakra extends Application {

    public mogardfakra(int unused) {
        super();
    }
}
