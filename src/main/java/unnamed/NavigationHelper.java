package unnamed;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import com.syrovio.app.Ui.Activities.Splash;

public final class NavigationHelper {

    private NavigationHelper() {
    }

    // A JSON object of headers as a map; text that is no such object gives an empty map.
    public static HashMap parseHeaders(String json) {
        HashMap headers = new HashMap();
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // optString gives each value as text, so numbers or nested objects come back as
                // strings.
                headers.put(key, object.optString(key));
            }
        } catch (Exception ignored) {
        }
        return headers;
    }

    // The headers as a JSON object, the form parseHeaders reads back.
    public static String encodeHeaders(HashMap headers) {
        // A null map is written as an empty object, which parseHeaders reads back as an empty map.
        return new JSONObject(headers == null ? new HashMap() : headers).toString();
    }

    // The headers as one flat array: name, value, name, value ...
    public static String[] toHeaderArray(HashMap headers) {
        // Two headers give an array of four: the first name, its value, the second name, its
        // value.
        String[] array = new String[headers.size() * 2];
        int i = 0;
        for (Object entry : headers.entrySet()) {
            array[i++] = String.valueOf(((Map.Entry) entry).getKey());
            array[i++] = String.valueOf(((Map.Entry) entry).getValue());
        }
        return array;
    }

    // Lets the splash be drawn, then hands on to the callback.
    public static void start(Splash splash, NavigationCallback callback) {
        // Posting defers onReady until the main thread's current work ends, even when start is
        // called on the main thread.
        new Handler(Looper.getMainLooper()).post(callback::onReady);
    }
}
