package com.alravo.core.abs.mpd.manifest;

/** One media segment of a DASH manifest: its id, URL and byte range (null: whole resource). */
public final class ManifestSegment {
    public final String segId;
    public final String url;
    public final String range;

    /**
     * All three are stored as given; nothing here checks for null.
     */
    public ManifestSegment(String segId, String url, String range) {
        this.segId = segId;
        this.url = url;
        this.range = range;
    }
}
