package com.alravo.core.segment;

import com.alravo.core.p2p.PieceExt;

import java.io.InputStream;
import java.io.Serializable;
import java.util.Map;

/**
 * One media segment as it moves between the proxy, the loaders and the cache; the disk cache
 * stores it serialised.
 */
public class SegmentBase implements Serializable {
    /**
     * Changing it makes segments already stored on disk unreadable.
     */
    private static final long serialVersionUID = 1L;

    private final long sn;
    private final String segId;
    private final int level;
    private final String urlString;
    private Map<String, String> headers;
    private byte[] buffer;
    /**
     * Starts as "" rather than null.
     */
    private String contentType = "";
    /**
     * Starts at 200 until a loader sets another status.
     */
    private int statusCode = 200;
    /**
     * Transient because a stream cannot be serialised, so segments read from disk have none.
     */
    private transient InputStream stream;
    private long contentLength;
    private boolean fromDisk;
    private String hash;
    /**
     * Set at construction and serialised, so a segment read back from disk keeps its original age.
     */
    public final long timestamp = System.currentTimeMillis();
    /**
     * PieceExt must stay Serializable, because it is written out with the segment.
     */
    private PieceExt ext;

    public SegmentBase(long sn, String segId, int level, String urlString) {
        this(sn, segId, level, urlString, null);
    }

    public SegmentBase(long sn, String segId, int level, String urlString, PieceExt ext) {
        this.sn = sn;
        this.segId = segId;
        this.level = level;
        this.urlString = urlString;
        this.ext = ext;
    }

    public final long getSN() { return sn; }
    public final String getSegId() { return segId; }
    public final int getLevel() { return level; }
    public final String getUrlString() { return urlString; }
    public final Map<String, String> getHeaders() { return headers; }
    public final void setHeaders(Map<String, String> headers) { this.headers = headers; }
    public final byte[] getBuffer() { return buffer; }
    public final void setBuffer(byte[] buffer) { this.buffer = buffer; }
    /**
     * Reports 0 while there is no buffer.
     */
    public final int getBufLength() { return buffer == null ? 0 : buffer.length; }
    public String getContentType() { return contentType; }
    public void setContentType(String contentType) { this.contentType = contentType; }
    public final int getStatusCode() { return statusCode; }
    public final void setStatusCode(int statusCode) { this.statusCode = statusCode; }
    public final InputStream getStream() { return stream; }
    public final void setStream(InputStream stream) { this.stream = stream; }
    public final long getContentLength() { return contentLength; }
    public final void setContentLength(long contentLength) { this.contentLength = contentLength; }
    public final boolean getFromDisk() { return fromDisk; }
    public final void setFromDisk(boolean fromDisk) { this.fromDisk = fromDisk; }
    public final String getHash() { return hash; }
    public final void setHash(String hash) { this.hash = hash; }
    public final PieceExt getExt() { return ext; }

    /** A segment held longer than EXPIRE_MS is no longer offered to peers. */
    public static final long EXPIRE_MS = 10 * 60 * 1000L;

    public final boolean isExpired() {
        // Strictly greater: a segment exactly 600000 ms old is not yet expired.
        return System.currentTimeMillis() - timestamp > EXPIRE_MS;
    }
}
