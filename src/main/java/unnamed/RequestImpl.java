package unnamed;

import android.net.Uri;

import androidx.media3.common.util.Util;
import androidx.media3.datasource.BaseDataSource;
import androidx.media3.datasource.DataSourceException;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.HttpDataSource.HttpDataSourceException;
import androidx.media3.datasource.HttpDataSource.InvalidResponseCodeException;
import androidx.media3.datasource.HttpDataSource.RequestProperties;
import androidx.media3.datasource.HttpUtil;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.NoRouteToHostException;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.zip.GZIPInputStream;

public final class RequestImpl extends BaseDataSource {
    private static final long MAX_BYTES_TO_DRAIN = 2048;
    private static final int MAX_REDIRECTS = 20;

    static {
        Strings.get("");
    }

    public HttpURLConnection connection;
    public final int connectTimeoutMillis;
    public long contentLength;
    public long bytesRead;

    public final RequestProperties defaultRequestProperties;
    public final int readTimeoutMillis;

    public final String[] replacementStrings;

    public InputStream inputStream;

    public final String[] searchStrings;

    public final String userAgent;

    public final boolean allowCrossProtocolRedirects;
    public final RequestProperties requestProperties;
    public int responseCode;
    public boolean opened;
    public DataSpec dataSpec;

    public static void drainAndClose(HttpURLConnection conn, long bytesRemaining) {
        if (conn == null || Util.SDK_INT < 19 || Util.SDK_INT > 20) return;

        try {
            InputStream inputStream = conn.getInputStream();
            if (bytesRemaining == -1L) {
                // Unknown length: only go on if the stream has not reached its end yet.
                if (inputStream.read() == -1) return;
            } else if (bytesRemaining <= MAX_BYTES_TO_DRAIN) {
                return;
            }

            // Only specific stream types are handled, through a hidden method of their superclass.
            String typeStr = inputStream.getClass().getName();
            if (Strings.get("").equals(typeStr) || Strings.get("").equals(typeStr)) {
                Class<?> clazz = inputStream.getClass().getSuperclass();
                if (clazz != null) {
                    Method compatMethod = clazz.getDeclaredMethod(Strings.get(""));
                    compatMethod.setAccessible(true);
                    compatMethod.invoke(inputStream);
                }
            }
        } catch (Exception e) {
            // Failures here are ignored.
        }
    }

    public RequestImpl(
            String userAgent,
            int connectTimeoutMillis,
            int readTimeoutMillis,
            boolean allowCrossProtocolRedirects,
            RequestProperties defaultRequestProperties,
            String[] searchStrings,
            String[] replacementStrings) {
        super(true);
        this.userAgent = userAgent;
        this.connectTimeoutMillis = connectTimeoutMillis;
        this.readTimeoutMillis = readTimeoutMillis;
        this.allowCrossProtocolRedirects = allowCrossProtocolRedirects;
        this.defaultRequestProperties = defaultRequestProperties;
        this.requestProperties = new RequestProperties();
        this.searchStrings = searchStrings;
        this.replacementStrings = replacementStrings;
    }

    @Override
    public long open(DataSpec dataSpec) throws HttpDataSourceException {
        bytesRead = 0;
        contentLength = 0;
        this.dataSpec = dataSpec;
        transferInitializing(dataSpec);

        HttpURLConnection connection;
        try {
            this.connection = connection = openWithRedirects(dataSpec);
            this.responseCode = connection.getResponseCode();
            connection.getResponseMessage();

        } catch (IOException e) {
            closeConnection();
            throw HttpDataSourceException.createForIOException(e, dataSpec, 1);
        }

        // Check for a valid response code.
        if (responseCode < 200 || responseCode > 299) {
            Map<String, List<String>> headers = connection.getHeaderFields();
            // An unsatisfiable range that starts at the end of the document is an empty result.
            if (responseCode == 416) {
                long documentSize =
                    HttpUtil.getDocumentSize(connection.getHeaderField(Strings.get("")));
                if (dataSpec.position == documentSize) {
                    opened = true;
                    transferStarted(dataSpec);
                    return dataSpec.length != -1L ? dataSpec.length : 0;
                }
            }

            // Consume and close the error stream.
            InputStream errorStream = connection.getErrorStream();
            try {
                if (errorStream != null) {
                    errorStream.close();
                }
            } catch (IOException e) {
                // The error body is not needed.
            }
            closeConnection();
            InvalidResponseCodeException exception;
            DataSourceException errorInfo = responseCode == 416 ? new DataSourceException(2008) : null;
            exception = new InvalidResponseCodeException(
                    responseCode,
                    null,
                    errorInfo,
                    headers, dataSpec, new byte[0]);
            throw exception;
        }

        String contentType = connection.getContentType();

        long bytesToSkip = responseCode == 200 ? dataSpec.position : 0;

        // Determine the length of the data to be read, after skipping.
        String contentEncoding = connection.getHeaderField(Strings.get(""));
        boolean isCompressed = Strings.get("").equalsIgnoreCase(contentEncoding);
        long documentLength;
        if (!isCompressed) {
            if (dataSpec.length != -1L) {
                documentLength = dataSpec.length;
            } else {
                long contentLength = HttpUtil.getContentLength(
                        connection.getHeaderField(Strings.get("")),
                        connection.getHeaderField(Strings.get("")));
                documentLength = contentLength != -1L ? (contentLength - bytesToSkip)
                        : -1L;
            }
        } else {
            documentLength = dataSpec.length;
        }
        this.contentLength = documentLength;

        // Open the connection, check compression and possibly replace the contents.
        try {
            this.inputStream = connection.getInputStream();

            if (isCompressed) {
                this.inputStream = new GZIPInputStream(this.inputStream);
            }
            if (searchStrings != null
                    && searchStrings.length > 0
                    && replacementStrings != null
                    && replacementStrings.length > 0) {

                try {
                    if (dataSpec.uri.toString().toLowerCase().contains(Strings.get(""))) {
                        Scanner scanner = new Scanner(inputStream).useDelimiter(Strings.get(""));
                        String data = scanner.hasNext() ? scanner.next() : "";
                        String originalData = data;
                        int replacement = 0;
                        for (String searchStr : searchStrings) {
                            if (replacementStrings.length
                                    <= replacement) { // Reset if we run out of replacement text
                                replacement = 0;
                            }
                            if (data.contains(searchStr)) {
                                data = data.replace(searchStr, replacementStrings[replacement]);
                            }
                            replacement++;
                        }
                        if (data.startsWith(Strings.get(""))
                                && data.toUpperCase()
                                .contains(Strings.get(""))) {
                            byte[] replacedBytes = data.getBytes();
                            inputStream = new ByteArrayInputStream(replacedBytes);
                            documentLength = replacedBytes.length - bytesToSkip;
                            this.contentLength = documentLength;
                        } else {
                            inputStream = new ByteArrayInputStream(originalData.getBytes());
                        }
                    }
                } catch (Throwable t) {
                    if (inputStream == null) { // A failure occurred in the search and replace code.
                        inputStream = connection.getInputStream();
                    }
                }
            }

        } catch (IOException e) {
            closeConnection();
            throw new HttpDataSourceException(
                    e, dataSpec, 2000, 1);
        }

        opened = true;
        transferStarted(dataSpec);

        // Skip the bytes we don't need. if necessary.
        try {
            skipFully(bytesToSkip);
        } catch (HttpDataSourceException e) {
            closeConnection();
            throw e;
        } catch (IOException e) {
            closeConnection();
            throw new HttpDataSourceException(
                    e, dataSpec, 2000, 1);
        }

        return documentLength;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws HttpDataSourceException {
        if (readLength == 0) {
            return 0;
        }
        try {
            long documentSize = contentLength;
            long bytesRemaining =
                    documentSize == -1L ? -1L : documentSize - bytesRead;
            if (bytesRemaining != -1L) {
                if (bytesRemaining == 0) {
                    return -1;
                }
                readLength = (int) Math.min(readLength, bytesRemaining);
            }
            InputStream inputStream = this.inputStream;
            int read = inputStream.read(buffer, offset, readLength);
            if (read != -1) {
                bytesRead += read;
                bytesTransferred(read);
                return read;
            }
            return -1;
        } catch (IOException e) {
            throw HttpDataSourceException.createForIOException(e, dataSpec, 2);
        }
    }

    @Override
    public Uri getUri() {
        return connection == null ? null : Uri.parse(connection.getURL().toString());
    }

    @Override
    public Map getResponseHeaders() {
        return connection == null
                ? Collections.emptyMap()
                : Collections.unmodifiableMap(connection.getHeaderFields());
    }

    @Override
    public void close() throws HttpDataSourceException {
        try {
            if (inputStream != null) {
                long bytesRemaining =
                        contentLength == -1L ? -1 : contentLength - bytesRead;
                drainAndClose(connection, bytesRemaining);
                try {
                    inputStream.close();
                } catch (IOException e) {
                    throw new HttpDataSourceException(
                            e, dataSpec,
                            2000,
                            3);
                }
            }
        } finally {
            inputStream = null;
            closeConnection();
            if (opened) {
                opened = false;
                transferEnded();
            }
        }
    }

    /** Establishes a connection, following redirects to do so. */
    public HttpURLConnection openWithRedirects(DataSpec dataSpec) throws IOException {
        URL url = new URL(dataSpec.uri.toString());
        int httpMethod = dataSpec.httpMethod;
        byte[] httpBody = dataSpec.httpBody;
        long position = dataSpec.position;
        long length = dataSpec.length;
        boolean allowGzip = (dataSpec.flags & 1) == 1;

        if (!allowCrossProtocolRedirects) {
            // Let HttpURLConnection follow redirects itself.
            return openConnection(url, httpMethod, httpBody, position, length, allowGzip,
                    /* followRedirects= */ true, dataSpec.httpRequestHeaders);
        }

        // We need to handle redirects ourselves to allow cross-protocol redirects.
        int redirectCount = 0;
        while (redirectCount++ <= MAX_REDIRECTS) {
            HttpURLConnection connection =
                    openConnection(
                            url,
                            httpMethod,
                            httpBody,
                            position,
                            length,
                            allowGzip,
                            /* followRedirects= */ false,
                            dataSpec.httpRequestHeaders);
            int responseCode = connection.getResponseCode();
            String location = connection.getHeaderField(Strings.get(""));
            if ((httpMethod == 1 || httpMethod == 3)
                    && (responseCode == HttpURLConnection.HTTP_MULT_CHOICE
                    || responseCode == HttpURLConnection.HTTP_MOVED_PERM
                    || responseCode == HttpURLConnection.HTTP_MOVED_TEMP
                    || responseCode == HttpURLConnection.HTTP_SEE_OTHER
                    || responseCode == 307
                    || responseCode == 308)) {
                connection.disconnect();
                url = resolveRedirect(url, location);
            } else if (httpMethod == 2
                    && (responseCode == HttpURLConnection.HTTP_MULT_CHOICE
                    || responseCode == HttpURLConnection.HTTP_MOVED_PERM
                    || responseCode == HttpURLConnection.HTTP_MOVED_TEMP
                    || responseCode == HttpURLConnection.HTTP_SEE_OTHER)) {
                connection.disconnect();
                url = resolveRedirect(url, location);
                httpMethod = 1;
                httpBody = null;
            } else {
                return connection;
            }
        }

        throw new HttpDataSourceException(
                new NoRouteToHostException(Strings.get("") + redirectCount), dataSpec,
                2001,
                1);
    }

    public URL resolveRedirect(URL originalUrl, String location) throws HttpDataSourceException {
        if (location == null) {
            throw new HttpDataSourceException(Strings.get(""), dataSpec, 2001, 1);
        }
        URL url;
        try {
            url = new URL(originalUrl, location);
        } catch (MalformedURLException e) {
            throw new HttpDataSourceException(e, dataSpec, 2001, 1);
        }

        String protocol = url.getProtocol();
        if (!Strings.get("").equals(protocol) && !Strings.get("").equals(protocol)) {
            throw new HttpDataSourceException(Strings.get("") + protocol, dataSpec,
                    2001, 1);
        } else if (!allowCrossProtocolRedirects && !protocol.equals(originalUrl.getProtocol())) {
            throw new HttpDataSourceException(
                    Strings.get("") + originalUrl.getProtocol() + Strings.get("")
                    + protocol + Strings.get(""), dataSpec,
                    2001, 1);
        } else {
            return url;
        }
    }

    public HttpURLConnection openConnection(
            URL url,
            int httpMethod,
            byte[] httpBody,
            long position,
            long length,
            boolean allowGzip,
            boolean followRedirects,
            Map<String, String> requestParameters)
            throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(connectTimeoutMillis);
        connection.setReadTimeout(readTimeoutMillis);

        Map<String, String> requestHeaders = new HashMap<>();
        if (defaultRequestProperties != null) {
            requestHeaders.putAll(defaultRequestProperties.getSnapshot());
        }
        requestHeaders.putAll(requestProperties.getSnapshot());
        requestHeaders.putAll(requestParameters);

        for (Map.Entry<String, String> property : requestHeaders.entrySet()) {
            connection.setRequestProperty(property.getKey(), property.getValue());
        }

        String rangeHeader = HttpUtil.buildRangeRequestHeader(position, length);
        if (rangeHeader != null) {
            connection.setRequestProperty(Strings.get(""), rangeHeader);
        }
        if (userAgent != null) {
            connection.setRequestProperty(Strings.get(""), userAgent);
        }
        connection.setRequestProperty(
                Strings.get(""), Strings.get(allowGzip ? "" : ""));
        connection.setInstanceFollowRedirects(followRedirects);
        connection.setDoOutput(httpBody != null);
        connection.setRequestMethod(DataSpec.getStringForHttpMethod(httpMethod));

        if (httpBody != null) {
            connection.setFixedLengthStreamingMode(httpBody.length);
            connection.connect();
            OutputStream os = connection.getOutputStream();
            os.write(httpBody);
            os.close();
        } else {
            connection.connect();
        }
        return connection;
    }

    public void closeConnection() {
        if (connection != null) {
            try {
                connection.disconnect();
            } catch (Exception e) {
                // Ignored.
            }
            connection = null;
        }
    }

    public void skipFully(long bytesToSkip) throws IOException {
        if (bytesToSkip == 0) {
            return;
        }
        byte[] skipBuffer = new byte[4096];
        while (bytesToSkip > 0) {
            int readLength = (int) Math.min(bytesToSkip, skipBuffer.length);
            int read = inputStream.read(skipBuffer, 0, readLength);
            if (Thread.currentThread().isInterrupted()) {
                throw new HttpDataSourceException(
                        new InterruptedIOException(), dataSpec, 2000, 1);
            }
            if (read == -1) {
                throw new HttpDataSourceException(dataSpec, 2008, 1);
            }
            bytesToSkip -= read;
            bytesTransferred(read);
        }
    }

}
