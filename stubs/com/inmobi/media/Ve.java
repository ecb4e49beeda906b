// Stand-in for an internal unit of the InMobi ads SDK (not served by any registry).
package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;

public class Ve {

    public AdMetaInfo metaInfo;
    public String text;
    public xe value;
    public F1 state;
    public byte[] bytes;

    public static void a(Ve unit, AdMetaInfo metaInfo) {
        unit.metaInfo = metaInfo;
    }

    public static void a(Ve unit, String text) {
        unit.text = text;
    }

    public static void a(Ve unit, xe value) {
        unit.value = value;
    }

    public static void a(Ve unit, F1 state) {
        unit.state = state;
    }

    public static void a(Ve unit, byte[] bytes) {
        unit.bytes = bytes;
    }
}
