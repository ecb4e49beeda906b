/*
 * Loads the blocked hosts on a new thread and then posts a task to the main thread. execute starts
 * a thread that calls run. run reads a string setting, splits it on whitespace and commas,
 * lower-cases each entry and adds it to WebViewPreloader.blockedHosts. It then posts a
 * PreloadCallback wrapping the task to WebViewPreloader's main-thread handler.
 */
package unnamed;

import android.app.Activity;

/** Fills WebViewPreloader.blockedHosts off the main thread from the settings, then runs the task there. */
public final class PreloadTask implements Runnable {
    public final Activity activity;
    public final Runnable task;

    public PreloadTask(Activity activity, Runnable task) {
        this.activity = activity;
        this.task = task;
    }

    public void execute() {
        new Thread(this).start();
    }

    @Override
    public void run() {
        // Any error in reading or splitting is swallowed, so the task is posted even when no hosts
        // load.
        try {
            String hosts = new PrefsEditor(activity).getString(StringTable.get(""), "");
            // For example, "Foo, bar baz" adds "foo", "bar" and "baz". A leading separator yields
            // an empty first piece, which is skipped.
            for (String host : hosts.split("[\\s,]+")) {
                if (!host.isEmpty()) {
                    WebViewPreloader.blockedHosts.add(host.toLowerCase());
                }
            }
        } catch (Throwable ignored) {
        }
        // The post comes after all adds, so the task sees the filled set.
        WebViewPreloader.handler.post(new PreloadCallback(task, 0));
    }
}
