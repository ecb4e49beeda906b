package com.alravo.sdk;

import com.alravo.core.abs.m3u8.PlaylistRewriter;
import com.alravo.core.hls.HlsScheduler;
import com.alravo.core.logger.Logger2;
import com.alravo.core.segment.HlsSegment;
import com.alravo.core.segment.SegmentBase;
import com.alravo.core.tracking.PeerEventListener;
import com.alravo.core.utils.BufferedPredictor;
import com.alravo.core.utils.UrlUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import fi.iki.elonen.NanoHTTPD;
import okhttp3.Headers;
import okhttp3.Request;

/**
 * The local HTTP server the player reads a stream from. Playlists are fetched from the origin,
 * passed to the config's PlaylistInterceptor and rewritten so their segments point back here;
 * segments come from the scheduler (cache, peers or HTTP). A request carries its origin in the
 * _ProxyOrigin_ query parameter, or is for the current stream's origin. The player's request
 * headers go on to the origin, but for those of its connection to the proxy.
 */
final class HlsProxy extends NanoHTTPD {
    static final String PROXY_ORIGIN = "_ProxyOrigin_";
    static final String PLAYLIST_TYPE = "application/vnd.apple.mpegurl";
    /** Headers of the connection to the proxy, and those NanoHTTPD adds (remote-addr ...), not
     * handed on; Range is handed on per segment, and okhttp unzips only when it asks for gzip. */
    private static final List<String> LOCAL_HEADERS = Arrays.asList("host", "connection", "keep-alive",
            "proxy-connection", "te", "upgrade", "accept-encoding", "range", "remote-addr", "http-client-ip");

    /** Where a segment stands in its media playlist. */
    private static final class SegmentInfo {
        final long sn;
        final int level;
        final long durationMs;

        SegmentInfo(long sn, int level, long durationMs) {
            this.sn = sn;
            this.level = level;
            this.durationMs = durationMs;
        }
    }

    private final AlraVo engine;
    private final Map<String, Integer> levels = new ConcurrentHashMap<>();
    private final Map<String, SegmentInfo> segments = new ConcurrentHashMap<>();

    HlsProxy(AlraVo engine) {
        // Port 0 lets the system pick a free port. Only loopback connections can reach it.
        super("127.0.0.1", 0);
        this.engine = engine;
    }

    /** Forgets the playlists seen, for a new stream. */
    void reset() {
        levels.clear();
        segments.clear();
    }

    @Override
    public Response serve(IHTTPSession session) {
        String path = session.getUri();
        String origin = engine.origin;
        StringBuilder query = new StringBuilder();
        String rawQuery = session.getQueryParameterString();
        if (rawQuery != null && !rawQuery.isEmpty()) {
            for (String param : rawQuery.split("&")) {
                if (param.startsWith(PROXY_ORIGIN + "=")) {
                    origin = decode(param.substring(PROXY_ORIGIN.length() + 1));
                } else {
                    query.append(query.length() == 0 ? "" : "&").append(param);
                }
            }
        }
        // Reached when no stream has been switched to and the request names no origin.
        if (origin == null) {
            return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "no stream");
        }
        String url = origin + path + (query.length() == 0 ? "" : "?" + query);
        Map<String, String> headers = new LinkedHashMap<>(session.getHeaders());
        // NanoHTTPD gives header names in lower case, which is why LOCAL_HEADERS is lower case.
        // Only the copy loses them, not the session.
        headers.keySet().removeAll(LOCAL_HEADERS);
        try {
            // Routing is by path suffix. Any other path is a segment, served by the DASH scheduler
            // when one exists and by the HLS scheduler otherwise.
            if (path.endsWith(".m3u8")) {
                return servePlaylist(url, headers);
            }
            if (path.endsWith(".mpd")) {
                int[] status = new int[1];
                byte[] mpd = engine.mpdProxy.manifest(url, headers, status);
                if (mpd == null) {
                    return newFixedLengthResponse(status(status[0]), MIME_PLAINTEXT, "origin " + status[0]);
                }
                return newFixedLengthResponse(Response.Status.OK, MpdProxy.MPD_TYPE, new ByteArrayInputStream(mpd), mpd.length);
            }
            if (engine.dashScheduler != null) {
                // Range is read from the session because the copy no longer has it.
                String rangeHeader = session.getHeaders().get("range");
                return respond(engine.mpdProxy.fetch(url, rangeHeader, headers), rangeHeader);
            }
            return serveSegment(url, session.getHeaders().get("range"), headers);
        } catch (IOException e) {
            Logger2.error("proxy " + url + " failed: " + e);
            // A network failure reaches the player as 502 carrying the exception message.
            return newFixedLengthResponse(status(502), MIME_PLAINTEXT, String.valueOf(e.getMessage()));
        }
    }

    private Response servePlaylist(String url, Map<String, String> headers) throws IOException {
        Request request = new Request.Builder().url(url).headers(Headers.of(headers)).build();
        byte[] body;
        try (okhttp3.Response response = engine.httpClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                return newFixedLengthResponse(status(response.code()), MIME_PLAINTEXT, "origin " + response.code());
            }
            body = response.body().bytes();
        }
        // The interceptor runs before indexing, so its edits decide which segments get sequence
        // numbers.
        body = engine.config.getPlaylistInterceptor().interceptPlaylist(body, url);
        indexPlaylist(url, new String(body, "UTF-8"));
        byte[] rewritten = PlaylistRewriter.rewritePlaylist(body, null);
        return newFixedLengthResponse(Response.Status.OK, PLAYLIST_TYPE, new ByteArrayInputStream(rewritten), rewritten.length);
    }

    /**
     * Notes each variant of a master playlist (its level is its place in the list) and each
     * segment of a media playlist (its sequence number, level and duration).
     */
    private void indexPlaylist(String url, String text) {
        // A media playlist has a level only if its master was indexed first. Otherwise its
        // segments get level 0.
        Integer level = levels.get(withoutQuery(url));
        long sn = 0;
        long durationMs = 0;
        boolean variantNext = false;
        for (String raw : text.split("\n")) {
            String line = raw.trim();
            if (line.startsWith("#EXT-X-STREAM-INF")) {
                variantNext = true;
            } else if (line.startsWith("#EXT-X-MEDIA-SEQUENCE:")) {
                // The tag "#EXT-X-MEDIA-SEQUENCE:" is 22 characters long.
                sn = Long.parseLong(line.substring(22).trim());
            } else if (line.startsWith("#EXTINF:")) {
                String value = line.substring(8).split(",")[0].trim();
                // Example: #EXTINF:6.5, gives 6500 ms. Any fraction of a millisecond is cut off.
                durationMs = (long) (Double.parseDouble(value) * 1000);
            } else if (!line.isEmpty() && !line.startsWith("#")) {
                // Keys drop the query, so URLs that differ only in their query share one entry.
                String target = withoutQuery(UrlUtils.resolveUrl(url, line).toString());
                if (variantNext) {
                    if (!levels.containsKey(target)) {
                        // A variant's level is the order in which it was first seen, counted
                        // across all masters since reset. A repeated master keeps its numbers.
                        levels.put(target, levels.size());
                    }
                    variantNext = false;
                } else {
                    // sn starts at the media sequence and rises by one per URI line. Entries are
                    // only removed by reset, so a live stream's map grows with each new segment.
                    segments.put(target, new SegmentInfo(sn++, level != null ? level : 0, durationMs));
                }
            }
        }
    }

    private Response serveSegment(String url, String rangeHeader, Map<String, String> headers) throws IOException {
        if (engine.config.getPlaylistInterceptor().shouldBypassSegment(url)) {
            return passThrough(url, rangeHeader, headers);
        }
        // A segment found in no indexed playlist goes out with sn -1 and level 0.
        SegmentInfo info = segments.get(withoutQuery(url));
        long sn = info != null ? info.sn : -1;
        int level = info != null ? info.level : 0;
        // Only bytes ranges count. Example: bytes=0-999 gives 0-999, and any other unit means no
        // range.
        String range = rangeHeader != null && rangeHeader.startsWith("bytes=") ? rangeHeader.substring(6) : null;
        // The id uses the current stream URL, not this request's origin.
        String segId = engine.getHlsSegmentIdGenerator().onSegmentId(engine.streamUrl, sn, url, range);
        HlsSegment segment = new HlsSegment(sn, segId, level, url);
        if (range != null) {
            // Range was stripped with LOCAL_HEADERS and is put back only for a bytes range.
            headers.put("Range", rangeHeader);
        }
        segment.setHeaders(headers);
        // This is a single static field, so the most recently served segment's level wins.
        PeerEventListener.prefetchLevel = level;

        HlsScheduler scheduler = engine.scheduler;
        SegmentBase result = scheduler != null ? scheduler.fetchSegment(segment) : null;
        Response response = respond(result, rangeHeader);
        // Only an indexed segment that carried data adds its duration to BufferedPredictor.
        if (info != null && result != null && (result.getStream() != null || result.getBuffer() != null)) {
            BufferedPredictor.getInstance().addSegment(info.durationMs);
        }
        return response;
    }

    /** The player's answer for a loaded segment, or the error status that stopped it. */
    private Response respond(SegmentBase result, String rangeHeader) {
        String range = rangeHeader != null && rangeHeader.startsWith("bytes=") ? rangeHeader.substring(6) : null;
        if (result == null) {
            return newFixedLengthResponse(status(504), MIME_PLAINTEXT, "segment not loaded");
        }
        // A 206 is sent whenever a range was asked for.
        Response.IStatus okStatus = range != null ? Response.Status.PARTIAL_CONTENT : Response.Status.OK;
        Response response;
        if (result.getStream() != null) {
            response = newFixedLengthResponse(okStatus, result.getContentType(), result.getStream(), result.getContentLength());
        } else if (result.getBuffer() != null) {
            byte[] bytes = result.getBuffer();
            response = newFixedLengthResponse(okStatus, result.getContentType(), new ByteArrayInputStream(bytes), bytes.length);
        } else {
            int code = result.getStatusCode();
            // A result with neither stream nor buffer is an error. Codes below 400, including 0,
            // become 502.
            return newFixedLengthResponse(code >= 400 ? status(code) : status(502), MIME_PLAINTEXT, "origin " + code);
        }
        if (range != null) {
            long start = range.indexOf('-') > 0 ? Long.parseLong(range.substring(0, range.indexOf('-'))) : 0;
            long length = result.getStream() != null ? result.getContentLength() : result.getBufLength();
            response.addHeader("Content-Range", "bytes " + start + "-" + (start + length - 1) + "/*");
        }
        return response;
    }

    /**
     * Bypassed segments go straight to the origin, and its status, type and body stream pass
     * through as they are. The okhttp response stays open while NanoHTTPD sends its body.
     */
    private Response passThrough(String url, String rangeHeader, Map<String, String> headers) throws IOException {
        Request.Builder builder = new Request.Builder().url(url).headers(Headers.of(headers));
        if (rangeHeader != null) {
            builder.header("Range", rangeHeader);
        }
        okhttp3.Response response = engine.httpClient().newCall(builder.build()).execute();
        String type = response.header("Content-Type", "application/octet-stream");
        return newFixedLengthResponse(status(response.code()), type, response.body().byteStream(), response.body().contentLength());
    }

    /**
     * Codes with no NanoHTTPD constant get a status of their own, so the origin's exact code
     * reaches the player.
     */
    static Response.IStatus status(int code) {
        Response.Status known = Response.Status.lookup(code);
        if (known != null) {
            return known;
        }
        return new Response.IStatus() {
            @Override
            public String getDescription() {
                // NanoHTTPD writes the description right after "HTTP/1.1 ", so it must begin with
                // the code. The reason phrase stays empty.
                return code + " ";
            }

            @Override
            public int getRequestStatus() {
                return code;
            }
        };
    }

    private static String withoutQuery(String url) {
        int q = url.indexOf('?');
        return q < 0 ? url : url.substring(0, q);
    }

    private static String decode(String value) {
        try {
            // '+' becomes a space and %XX sequences are decoded. UTF-8 is always present on the
            // platform, so the catch never runs.
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
