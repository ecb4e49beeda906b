package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One HTTP request of the app's page loaders: the URL with the headers to send, answered as the
 * reply's text. get and post go through OkHttp, execute is a plain GET over HttpURLConnection
 * (the loaders' second try), submit posts its fields as a JSON object.
 */
public final class HttpRequest {

    /**
     * One client is shared by all requests, so its connection pool and threads are reused.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public final String url;
    /**
     * May be null, in which case no headers are sent.
     */
    public Map headers;

    public HttpRequest(String url, Map headers) {
        this.url = url;
        this.headers = headers;
    }

    public static HttpRequest create(String url) {
        return new HttpRequest(url, null);
    }

    public String get() throws IOException {
        return send(builder().get().build());
    }

    public String post(Map fields) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        // Null fields send an empty form.
        if (fields != null) {
            for (Object key : fields.keySet()) {
                form.add(String.valueOf(key), AppUtils.toText(fields.get(key)));
            }
        }
        return send(builder().post(form.build()).build());
    }

    public String submit(Map fields) throws IOException {
        // Null fields are sent as an empty JSON object, "{}".
        String json = new com.google.gson.Gson().toJson(fields == null ? new java.util.HashMap() : fields);
        return send(builder().post(RequestBody.create(json, MediaType.get("application/json; charset=utf-8"))).build());
    }

    public String execute() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (headers != null) {
                for (Object key : headers.keySet()) {
                    connection.setRequestProperty(String.valueOf(key), AppUtils.toText(headers.get(key)));
                }
            }
            // Any response code of 400 or above is thrown as an IOException, the same as in send.
            if (connection.getResponseCode() >= 400) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                // read returns -1 at the end of the stream, which ends the loop.
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                // The body is decoded as UTF-8 whatever charset the reply names.
                return out.toString("UTF-8");
            }
        } finally {
            // Runs on failure too, so the connection is always released.
            connection.disconnect();
        }
    }

    private Request.Builder builder() {
        Request.Builder builder = new Request.Builder().url(url);
        if (headers != null) {
            for (Object key : headers.keySet()) {
                String name = String.valueOf(key);
                // OkHttp rejects an empty header name, so such entries are skipped. execute does
                // not skip them.
                if (!name.isEmpty()) {
                    builder.header(name, AppUtils.toText(headers.get(key)));
                }
            }
        }
        return builder;
    }

    private static String send(Request request) throws IOException {
        // Closing the response frees its connection for reuse, including when the status check
        // throws.
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            // Reads the whole body into memory, using the charset the response declares, or UTF-8
            // when it declares none.
            return response.body().string();
        }
    }
}
