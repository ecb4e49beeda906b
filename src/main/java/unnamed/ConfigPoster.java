package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Kind 0 (worker thread): posts the holder's body to its URL with its headers and hands the
 * answer to DispatchTask.applyEncodedConfig. Kind 1 (main thread): gives the resolved stream to
 * the player's callback.
 */
public final class ConfigPoster implements Runnable {
    public final ComponentHolder holder;
    public final DelayedAction action;
    public final int kind;

    public ConfigPoster(ComponentHolder holder, DelayedAction action, int kind) {
        this.holder = holder;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Kind 1 must run on the main thread, because onResolved rebuilds the player.
        if (kind == 1) {
            action.onResolved(AppUtils.toJsonString(holder.body), (HashMap) holder.headers);
            return;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(String.valueOf(holder.url)).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // Headers must be set before the output stream opens. After that the connection is
            // connected, and setting them throws.
            for (Object entry : ((HashMap) holder.headers).entrySet()) {
                connection.setRequestProperty(String.valueOf(((Map.Entry) entry).getKey()), String.valueOf(((Map.Entry) entry).getValue()));
            }
            // The body goes out as UTF-8 JSON. Closing the stream ends the request body before the
            // answer is read.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(AppUtils.toJsonString(holder.body).getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            // getInputStream throws on an HTTP error status, and that lands in the catch below.
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    answer.write(buffer, 0, n);
                }
            }
            // The answer is decoded as UTF-8, whatever charset it declares.
            new DispatchTask(0, holder, action).applyEncodedConfig("", answer.toString("UTF-8"));
        } catch (Throwable error) {
            // Every failure, Errors included, is reported on the main thread, because onFailed
            // touches views.
            AppUtils.mainHandler.post(action::onFailed);
        }
    }
}
