// Stand-in for the InMobi ads SDK's audio ad (not served by any registry).
package com.inmobi.ads;

public class InMobiAudio {

    public boolean loaded;

    public static void a(InMobiAudio ad) {
        ad.loaded = true;
    }
}
