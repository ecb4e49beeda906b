package unnamed;

import com.ironsource.Ub;
import com.ironsource.sdk.controller.e;
import com.ironsource.sdk.controller.f;

import org.json.JSONException;

public final class ControllerCallbackAdapter implements com.ironsource.sdk.controller.l.a {
    public final int type;
    public final Object target;

    public ControllerCallbackAdapter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void a(f.a event) throws JSONException {
        switch (this.type) {
            case 0:
                Ub.d((Ub) this.target, event);
                break;
            case 1:
                Ub.f((Ub) this.target, event);
                break;
            default:
                e.b((e) this.target, event);
                break;
        }
    }
}
