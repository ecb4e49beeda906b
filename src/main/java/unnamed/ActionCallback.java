/*
 * Forwards an incoming action to a static Ub method chosen by an int tag. Kind 0 sends the target
 * as an Activity to Ub.c, and any other kind sends it as a G8 to Ub.b.
 */
package unnamed;

import android.app.Activity;

import com.ironsource.G8;
import com.ironsource.Ub;
import com.ironsource.sdk.controller.f;

import org.json.JSONException;

public final class ActionCallback implements com.ironsource.sdk.controller.l.a {
    public final Object target;
    public final Ub owner;
    public final int kind;

    /**
     * The kind must match the target's runtime type. A mismatch only shows up as a
     * ClassCastException when a() casts.
     */
    public ActionCallback(Ub ub, Object obj, int nanos) {
        this.kind = nanos;
        this.owner = ub;
        this.target = obj;
    }

    @Override
    public final void a(f.a action) throws JSONException {
        switch (this.kind) {
            case 0:
                Activity activity = (Activity) this.target;
                Ub.c(this.owner, activity, action);
                return;
            default:
                G8 g8 = (G8) this.target;
                Ub.b(this.owner, g8, action);
                return;
        }
    }
}
