/*
 * Static helpers for URL strings and Android Uri values. resolveUrl resolves a possibly relative
 * reference against a base, using splitUri to find component boundaries and removeDotSegments to
 * collapse "." and ".." path segments in place. removeProxyOrigin strips one query parameter, and
 * buildQuery joins a map into an encoded query string.
 */
package com.alravo.core.utils;

import android.net.Uri;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class UrlUtils {
    /**
     * uri1 is the base and uri2 the reference. Each case below copies part of the base, appends
     * the reference, then normalises only the path span of the joined text, passing its start and
     * end positions inside the builder.
     */
    public static Uri resolveUrl(String uri1, String uri2) {
        StringBuilder sb = new StringBuilder();
        if (uri2 == null) uri2 = "";

        int[] skey = splitUri(uri2);
        // A reference with its own scheme is already absolute, so only its path, between the
        // authority end and the query start, is normalised.
        if (skey[0] != -1) {
            sb.append(uri2);
            return Uri.parse(removeDotSegments(sb, skey[1], skey[2]));
        }


        int[] akey = splitUri(uri1);
        // A uriRefEnd of 0 means the reference is empty or begins with '#', so the base without
        // its fragment is kept and the reference is appended.
        if (skey[3] == 0) {
            return Uri.parse(sb.append(uri1, 0, akey[3]).append(uri2).toString());
        }
        // A reference beginning with '?' replaces the base's query and fragment.
        if (skey[2] == 0) {
            return Uri.parse(sb.append(uri1, 0, akey[2]).append(uri2).toString());
        }
        // A non-zero authority end without a scheme means the reference starts with "//", so only
        // the base scheme and colon are kept; abfix shifts the reference's offsets into the joined
        // text.
        if (skey[1] != 0) {
            int abfix = akey[0] + 1;
            StringBuilder t = sb.append(uri1, 0, abfix).append(uri2);
            return Uri.parse(removeDotSegments(t, abfix + skey[1], abfix + skey[2]));
        }
        // The reference has no authority here, so index 0 is its first path character; a leading
        // '/' makes it an absolute path placed after the base's authority.
        if (uri2.charAt(skey[1]) == '/') {
            sb.append(uri1, 0, akey[1]).append(uri2);
            return Uri.parse(removeDotSegments(sb, akey[1], akey[1] + skey[2]));
        }
        // The base has an authority but an empty path (the authority end equals the query start),
        // so a '/' is inserted, and the +1 in the end offset accounts for it.
        if (akey[0] + 2 < akey[1] && akey[1] == akey[2]) {
            sb.append(uri1, 0, akey[1]).append('/').append(uri2);
            return Uri.parse(removeDotSegments(sb, akey[1], akey[1] + skey[2] + 1));
        }
        // Otherwise the reference is merged with the base path, dropping everything after the last
        // '/' before the base's query: base path /a/b with reference c gives /a/c.
        int lastSlashIndex = uri1.lastIndexOf('/', akey[2] - 1);
        // With no slash in the base, the reference goes straight after the authority.
        int start = lastSlashIndex == -1 ? akey[1] : lastSlashIndex + 1;
        sb.append(uri1, 0, start).append(uri2);
        return Uri.parse(removeDotSegments(sb, akey[1], start + skey[2]));
    }

    public static Uri removeProxyOrigin(Uri uri) {
        Uri.Builder newUriBuilder = uri.buildUpon();
        newUriBuilder.clearQuery();
        // re-add all query parameters except _ProxyOrigin_
        for (String queryParameterName : uri.getQueryParameterNames()) {
            if (!queryParameterName.equals("_ProxyOrigin_")) {
                // getQueryParameters returns decoded values and appendQueryParameter encodes them
                // again, so the kept parameters may come out with different percent-encoding than
                // the input.
                for (String queryParameterValue : uri.getQueryParameters(queryParameterName)) {
                    newUriBuilder.appendQueryParameter(queryParameterName, queryParameterValue);
                }
            }
        }
        return newUriBuilder.build();
    }

    /**
     * length is the end index of the path in sb, not a span; it shrinks with each deletion so it
     * keeps marking the path's end. The returned string is the whole builder, including text
     * before offset and after the path.
     */
    public static String removeDotSegments(StringBuilder sb, int offset, int length) {
        // An empty path has nothing to normalise.
        if (offset >= length) return sb.toString();
        // Skip initial slash.
        if (sb.charAt(offset) == '/') offset++;
        int segmentStart = offset;
        // Shift characters in-place to remove dot segments.
        for (int i = offset; i <= length; ) {
            int segmentEnd;
            if (i == length) {
                segmentEnd = i;
            } else if (sb.charAt(i) == '/') {
                segmentEnd = i + 1;
            } else {
                i++;
                continue;
            }
            if (i == segmentStart + 1 && sb.charAt(segmentStart) == '.') {
                // Dot segment ".": Remove this segment and the next slash if needed.
                sb.delete(segmentStart, segmentEnd);
                length -= segmentEnd - segmentStart;
                // Rescan from segmentStart, because the following text has shifted into the
                // deleted span.
                i = segmentStart;
            } else if (i == segmentStart + 2 &&
                    sb.charAt(segmentStart) == '.' && sb.charAt(segmentStart + 1) == '.') {
                // Dot dot segment "..": Remove this segment, the previous segment, and the next
                // slash if needed.
                // Find the start of the previous segment.
                int prevSlash = sb.lastIndexOf("/", segmentStart - 2) + 1;
                // Clamping to offset keeps a ".." at the path start from deleting the leading
                // slash or anything before the path, so "/../a" becomes "/a".
                int removeFrom = prevSlash > offset ? prevSlash : offset;
                sb.delete(removeFrom, segmentEnd);
                length -= segmentEnd - removeFrom;
                segmentStart = prevSlash;
                i = prevSlash;
            } else {
                // For an ordinary segment, the next one begins right after this '/'.
                i++;
                segmentStart = i;
            }
        }
        return sb.toString();
    }

    public static int[] splitUri(String url) {
        int[] offsets = new int[4];
        // Null or empty input yields [-1, 0, 0, 0], which resolveUrl treats as an empty relative
        // reference.
        if (TextUtils.isEmpty(url)) {
            offsets[0] = -1;
            return offsets;
        }
        int uriRefEnd = url.length();
        int fragmentStart = url.indexOf('#');
        if (fragmentStart != -1) uriRefEnd = fragmentStart;
        int queryStart = url.indexOf('?');
        if (queryStart == -1 || queryStart > uriRefEnd) queryStart = uriRefEnd;
        int hierEnd = url.indexOf('/');
        if (hierEnd == -1 || hierEnd > queryStart) hierEnd = queryStart;
        int schemeEnd = url.indexOf(':');
        // A ':' after the first '/' or '?' belongs to the path or query, not to a scheme.
        if (schemeEnd > hierEnd) schemeEnd = -1;
        int authorityEnd;
        // Only a "//" right after the scheme (or at index 0 when there is none) opens an
        // authority, which runs to the next '/' or the query; otherwise the authority is empty and
        // ends just after the ':'.
        if ((schemeEnd + 2) < queryStart && (url.charAt(schemeEnd + 1) == '/') && (url.charAt(schemeEnd + 2) == '/')) {
            authorityEnd = url.indexOf('/', schemeEnd + 3);
            if (authorityEnd == -1 || authorityEnd > queryStart) authorityEnd = queryStart;
        } else {
            authorityEnd = schemeEnd + 1;
        }
        offsets[0] = schemeEnd;
        offsets[1] = authorityEnd;
        offsets[2] = queryStart;
        offsets[3] = uriRefEnd;
        return offsets;
    }

    /**
     * Joins pairs in map iteration order, using only the first value of each list, so every list
     * needs at least one. Non-empty values are URL-encoded as UTF-8 and keys are left as they are:
     * a=["x y"], b=[""] gives a=x+y&b=. A null or empty map returns null.
     */
    public static String buildQuery(Map<String, List<String>> mapRequest) {
        if (mapRequest == null || mapRequest.size() == 0) {
            return null;
        }

        Iterator<String> mKeyStrIte = mapRequest.keySet().iterator();
        StringBuilder requestStr = new StringBuilder();
        while (mKeyStrIte.hasNext()) {
            String key = mKeyStrIte.next();
            String value = mapRequest.get(key).get(0);
            if (!TextUtils.isEmpty(value)) {
                try {
                    value = URLEncoder.encode(value, "utf-8");
                } catch (UnsupportedEncodingException ignored) {
                }
            }
            requestStr.append("&").append(key).append("=").append(value);
        }
        // Strips the '&' placed before the first pair.
        if (requestStr.length() > 1) {
            return requestStr.substring(1);
        }
        return null;
    }
}
