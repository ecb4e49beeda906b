/*
 * Shared static state for the web player. It holds the set of blocked hosts, which PreloadTask
 * fills from a background thread and PlayerWebViewClient reads on request, and a main-thread
 * handler. CopyOnWriteArraySet lets those threads add and read without locking and drops
 * duplicates.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArraySet;

/** Hosts the web player blocks, loaded once from the settings (see PreloadTask). */
public final class WebViewPreloader {
    public static final Collection<String> blockedHosts = new CopyOnWriteArraySet<>();
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private WebViewPreloader() {
    }
}
