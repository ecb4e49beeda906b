/*
 * Gives every caller the same private SharedPreferences file, plus a helper that runs a batch of
 * edits on one editor and then saves them.
 */
package com.zenvovel.ads.common;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.SharedPreferences;


public final class PreferencesHelper {
    public static final PreferencesHelper INSTANCE = new PreferencesHelper();

    private PreferencesHelper() {
    }

    public static void edit(Context context, Function1 f) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(f, "f");
        SharedPreferences.Editor editor = getPreferences(context).edit();
        // f receives the editor and should only queue changes. Nothing is saved until apply runs
        // after f returns, and an exception from f skips apply, dropping those changes.
        f.invoke(editor);
        editor.apply();
    }

    public static SharedPreferences getPreferences(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // ConfigCache stores its config and configTime keys in this same file, so other keys put
        // here must not reuse those names.
        SharedPreferences prefs = context.getSharedPreferences("com.zenvovel.ads", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(...)");
        return prefs;
    }
}
