/*
 * Opens the bundled zenvovel_mraid.js asset as a stream, which the caller must close. A failure to
 * open it, such as a missing asset, escapes as the original exception, not wrapped.
 */
package com.zenvovel.ads.html.mraid;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import java.io.InputStream;


public final class MraidScriptLoader {

    public static final MraidScriptLoader INSTANCE = new MraidScriptLoader();

    private MraidScriptLoader() {
    }

    public final InputStream openMraidScript(Context context) {
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            InputStream stream = context.getAssets().open("zenvovel_mraid.js");
            Intrinsics.checkNotNullExpressionValue(stream, "open(...)");
            return stream;
        } catch (Throwable throwable) {
            // sneakyThrow throws before returning, so this outer throw never runs; it only ends
            // the catch block.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any exception, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
