// Stand-in for an internal unit of the InMobi ads SDK (not served by any registry).
package com.inmobi.media;

import android.widget.RelativeLayout;

public class G1 {

    public boolean closed;

    public static void a(G1 unit) {
        unit.closed = true;
    }

    public RelativeLayout container;

    public static void a(G1 unit, RelativeLayout container) {
        unit.container = container;
    }
}
