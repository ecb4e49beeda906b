package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;
import com.unity3d.ads.core.data.datasource.AndroidAppSetIdDataSource;

/**
 * Forwards a successful Play services task result, with its stored Transform, to a static handler
 * picked by kind.
 */
public final class SuccessDispatcher
implements OnSuccessListener {
    public final int kind;
    public final Transform target;

    public SuccessDispatcher(Transform transform, int n) {
        this.kind = n;
        this.target = transform;
    }

    @Override
    public final void onSuccess(Object object) {
        // Kind 0 falls out of the switch to the app-set-id handler; any other kind returns after
        // the other handler.
        switch (this.kind) {
            default: {
                com.inmobi.media.i1.a(this.target, object);
                return;
            }
            case 0: 
        }
        AndroidAppSetIdDataSource.a(this.target, object);
    }
}
