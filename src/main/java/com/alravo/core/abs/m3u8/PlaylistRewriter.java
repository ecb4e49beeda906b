/*
 * Rewrites an HLS playlist so that each absolute http(s) uri line becomes a server-relative path
 * carrying its origin in the _ProxyOrigin_ query parameter. rewritePlaylist reads the bytes line
 * by line through LineReader, converts absolute lines, appends every kept line with a newline and
 * returns the text as UTF-8 bytes; if it meets a relative uri line before any rewrite and no time
 * offset was given, it returns the input array itself.
 */
package com.alravo.core.abs.m3u8;

import com.alravo.core.utils.LineReader;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Locale;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

/**
 * Utility used to rewrite media playlists to remove absolute paths.
 * Absolute urls become a path carrying their origin in the _ProxyOrigin_ query parameter.
 */

public abstract class PlaylistRewriter {

    @NotNull
    public static byte[] rewritePlaylist(@NotNull byte[] m3u8, @Nullable Double timeOffset)
    throws IOException {
        Intrinsics.checkNotNullParameter(m3u8, "");
        ByteArrayInputStream bais = new ByteArrayInputStream(m3u8);
        // Without a charset, InputStreamReader decodes with the platform default, while the output
        // is always encoded as UTF-8.
        BufferedReader r = new BufferedReader(new InputStreamReader(bais));
        LineReader reader = new LineReader(new ArrayDeque(), r);
        StringBuilder builder = new StringBuilder();
        boolean absoluteChanged = false;
        while (reader.advance()) {
            if (!reader.advance()) {
                throw new NoSuchElementException();
            }
            String line = reader.currentLine;
            Intrinsics.checkNotNull(line);
            reader.currentLine = null;
            if (StringsKt.startsWith(line, "#", false)) {
                if (timeOffset != null) {
                    if (StringsKt.startsWith(line, "", false)) {
                        continue;
                    }
                    if (StringsKt.startsWith(line, "#EXT-X-MEDIA-SEQUENCE", false)) {
                        line = line + "\n#EXT-X-START:TIME-OFFSET=" + timeOffset;
                    }
                }
            } else if (!StringsKt.startsWith(line, "http", false)) {
                // With no offset and nothing rewritten yet, the original array is returned at once
                // and no further line is read, even if later lines are absolute; e.g. a playlist
                // whose first uri is seg0.ts comes back unchanged. Once absoluteChanged is set,
                // relative lines are copied instead, since returning m3u8 would drop earlier
                // rewrites.
                if (absoluteChanged || timeOffset != null) {
                    builder.append(line);
                    builder.append("\n");
                } else {
                    return m3u8;
                }
                continue;
            } else {
                // A line that is not a valid URL makes new URL throw MalformedURLException, an
                // IOException that leaves this method.
                line = line.trim();
                URL url = new URL(line);
                String protocol = url.getProtocol();
                String host = url.getHost();
                int port = url.getPort();
                // The origin is scheme and host only, and the rebuilt line keeps only path and
                // query, so any fragment is lost.
                String baseUrl = protocol + "://" + host;
                if (port >= 0) {
                    baseUrl = String.format("", baseUrl, port);
                }
                URL originUrl = new URL(baseUrl);
                String encodedOrigin = URLEncoder.encode(originUrl.toString(), "UTF-8");
                String path = url.getPath();
                Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
                String query = url.getQuery();
                if (query != null) {
                    Object[] args = new Object[]{path, query, encodedOrigin};
                    line = String.format(Locale.ENGLISH, "%s?%s&_ProxyOrigin_=%s", Arrays.copyOf(args, args.length));
                } else {
                    Object[] args = new Object[]{path, encodedOrigin};
                    line = String.format(Locale.ENGLISH, "%s?_ProxyOrigin_=%s", Arrays.copyOf(args, args.length));
                }
                // Marks the output as differing from the input, which turns off the early return
                // for later relative lines.
                absoluteChanged = true;
            }
            builder.append(line);
            builder.append("\n");
        }
        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        Charset charset = Charsets.UTF_8;
        byte[] bytes = result.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        return bytes;
    }
}
