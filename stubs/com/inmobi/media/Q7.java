// Stand-in for an internal unit of the InMobi ads SDK (not served by any registry).
package com.inmobi.media;

import android.os.Bundle;

public class Q7 {

    public static void b(Bundle bundle, String key) {
        bundle.remove(key);
    }
}
