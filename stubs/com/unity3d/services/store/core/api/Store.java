// Stand-in for the Unity Ads SDK's store API (not served by any registry): it keeps the last
// result it was given.
package com.unity3d.services.store.core.api;

public class Store {

    public static Integer lastCode;
    public static String lastText;

    public static void a(Integer code, String text) {
        lastCode = code;
        lastText = text;
    }
}
