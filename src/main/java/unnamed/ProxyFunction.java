/*
 * Wraps one of several mapping functions behind the single Transform interface. The index given at
 * construction selects which function invoke forwards its argument to.
 */
package unnamed;

import android.location.Location;

public final class ProxyFunction implements Transform {
    public final int index;

    public ProxyFunction(int i) {
        this.index = i;
    }

    // Dispatches to one of several mapping functions chosen by index
    @Override
    public final Object invoke(Object obj) {
        // Each case casts obj to the type its target needs, so a mismatched argument throws
        // ClassCastException. Indices 0 and 1 take ApiRequestBuilder, 2 and 3 take HttpCall, and 4
        // to 6 take Location.
        switch (this.index) {
            case 0:
                return com.zenvovel.ads.api.a.f((ApiRequestBuilder) obj);
            case 1:
                return com.zenvovel.ads.network.http.b.b((ApiRequestBuilder) obj);
            case 2:
                return com.zenvovel.ads.network.http.c.d((HttpCall) obj);
            case 3:
                return com.zenvovel.ads.network.http.c.c((HttpCall) obj);
            case 4:
                return com.zenvovel.ads.internal.extensions.l.h((Location) obj);
            case 5:
                return com.zenvovel.ads.internal.extensions.l.j((Location) obj);
            case 6:
                return com.zenvovel.ads.internal.extensions.l.i((Location) obj);
            // Every index other than 0 to 6, including negatives, falls through to this Location
            // function.
            default:
                return com.zenvovel.ads.internal.extensions.l.g((Location) obj);
        }
    }
}
