package com.alravo.core.abs.m3u8;


public final class Segment implements Comparable {

    /**
     * The url of the segment.
     */
    public final String url;

    /**
     * The media duration of the segment in microseconds
     */
    public final long durationUs;

    /**
     * The relative discontinuity sequence of the segment
     */
    public final int relativeDiscontinuitySequence;

    /**
     * The start time of the segment in microseconds, relative to the start of the playlist
     */
    public final long relativeStartTimeUs;

    /**
     * The uri of the key to decrypt the segment.
     */
    public final String encryptionKeyUri;

    /**
     * The encryption iv of the segment.
     */
    public final String encryptionIv;

    /**
     * The byte range offset of the segment.
     */
    public final long byteRangeOffset;

    /**
     * The byte range length of the segment.
     */
    public final long byteRangeLength;

    /**
     * The segment's media sequence
     */
    public final long mediaSequence;

    /**
     * The discontinuitySequence the segment belongs to
     */
    public final int discontinuitySequence;

    public Segment(String url, long durationUs, int discontinuitySequenceNumber,
                   long relativeStartTimeUs, String fullSegmentEncryptionKeyUri, String encryptionIV,
                   long byteRangeOffset, long byteRangeLength, long segmentMediaSequence,
                   int discontinuitySequence) {
        this.url = url;
        this.durationUs = durationUs;
        this.relativeDiscontinuitySequence = discontinuitySequenceNumber;
        this.relativeStartTimeUs = relativeStartTimeUs;
        this.encryptionKeyUri = fullSegmentEncryptionKeyUri;
        this.encryptionIv = encryptionIV;
        this.byteRangeOffset = byteRangeOffset;
        this.byteRangeLength = byteRangeLength;
        this.mediaSequence = segmentMediaSequence;
        this.discontinuitySequence = discontinuitySequence;
    }

    @Override
    public final int compareTo(Object obj) {
        long startTimeUs = (Long) obj;
        return this.relativeStartTimeUs > startTimeUs ? 1 : (this.relativeStartTimeUs < startTimeUs ? -1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Segment{url='");
        sb.append(this.url);
        sb.append("', durationUs=");
        sb.append(this.durationUs);
        sb.append(", relativeDiscontinuitySequence=");
        sb.append(this.relativeDiscontinuitySequence);
        sb.append(", relativeStartTimeUs=");
        sb.append(this.relativeStartTimeUs);
        sb.append(", fullSegmentEncryptionKeyUri='");
        sb.append(this.encryptionKeyUri);
        sb.append("', encryptionIV='");
        sb.append(this.encryptionIv);
        sb.append("', byteRangeOffset=");
        sb.append(this.byteRangeOffset);
        sb.append(", byteRangeLength=");
        sb.append(this.byteRangeLength);
        sb.append(", segmentMediaSequence=");
        return sb.append(this.mediaSequence).append('}').toString();
    }
}
