// Stand-in for the InMobi ads SDK's banner (not served by any registry).
package com.inmobi.ads;

import unnamed.Provider;

public class InMobiBanner {

    public Object content;

    public static void a(InMobiBanner banner, Provider provider) {
        banner.content = provider.get();
    }
}
