package com.alravo.core.abs.m3u8;

/** What master and media playlists share: where they came from. */
public abstract class HlsPlaylist {
    /**
     * Both fields are final, so where a playlist came from is fixed once constructed.
     */
    public final String baseUri;
    public final boolean hasIndependentSegments;

    protected HlsPlaylist(String baseUri, boolean hasIndependentSegments) {
        this.baseUri = baseUri;
        this.hasIndependentSegments = hasIndependentSegments;
    }
}
