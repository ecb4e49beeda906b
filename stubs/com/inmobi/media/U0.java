// Stand-in for an internal unit of the InMobi ads SDK (not served by any registry).
package com.inmobi.media;

import android.content.Context;

import org.json.JSONObject;

public class U0 {

    public Context context;
    public JSONObject json;
    public xe value;

    public static void a(Context context, U0 unit) {
        unit.context = context;
    }

    public static void a(U0 unit, JSONObject json) {
        unit.json = json;
    }

    public static void a(U0 unit, xe value) {
        unit.value = value;
    }
}
