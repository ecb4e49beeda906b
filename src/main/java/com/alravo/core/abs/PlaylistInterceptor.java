package com.alravo.core.abs;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * Overridable hooks for playlist handling:
 * - shouldBypassSegment decides whether a segment url is bypassed
 * - interceptPlaylist may transform playlist content
 * <p>
 * By default no segment is bypassed and playlist content is returned unchanged.
 */
public abstract class PlaylistInterceptor {

    /**
     * Decides whether a segment should be bypassed.
     *
     * @param url The URL to check
     * @return true to bypass the segment; false by default
     */
    public boolean shouldBypassSegment(@NotNull String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        return false;
    }

    /**
     * Optionally modifies playlist content.
     *
     * @param text The raw playlist content
     * @param url  The playlist URL
     * @return The playlist bytes to use; the given bytes by default
     */
    @NotNull
    public byte[] interceptPlaylist(@NotNull byte[] text, @NotNull String url) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(url, "url");
        return text;
    }
}
