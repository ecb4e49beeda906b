/*
 * Immutable record of a variant's uri and bitrate whose natural order is ascending bitrate, the
 * order MasterPlaylist relies on when it sorts its variants.
 */
package com.alravo.core.abs.m3u8;

import android.net.Uri;


/**
 * Hls playlist variant info.
 */
public final class HlsVariant implements Comparable {

    /**
     * The variant media's uri.
     */
    public final Uri uri;

    /**
     * The variant's bitrate.
     */
    public final int bitrate;

    public HlsVariant(Uri uri, int bitrate) {
        this.uri = uri;
        this.bitrate = bitrate;
    }

    @Override
    public final int compareTo(Object o) {
        HlsVariant hlsVariant = (HlsVariant) o;
        // Subtracts bitrates, so 800000 against 1200000 gives -400000 and the lower bitrate sorts
        // first; comparing with anything but an HlsVariant throws ClassCastException.
        return this.bitrate - hlsVariant.bitrate;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Variant{url=");
        sb.append(this.uri);
        sb.append(", bitrate=");
        return sb.append(this.bitrate).append('}').toString();
    }
}
