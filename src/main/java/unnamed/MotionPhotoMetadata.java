/*
 * Immutable value holding the start positions and sizes of a photo part and a video part, plus the
 * photo's presentation timestamp. It exposes no wrapped format or bytes and adds nothing to a
 * MediaMetadataBuilder. equals, hashCode and toString all cover the same five fields.
 */
package unnamed;

public final class MotionPhotoMetadata implements MetadataEntry {
    public final long photoStartPosition;
    public final long photoSize;
    public final long photoPresentationTimestampUs;
    public final long videoStartPosition;
    public final long videoSize;

    public MotionPhotoMetadata(long photoStartPosition, long photoSize, long photoPresentationTimestampUs, long videoStartPosition, long videoSize) {
        this.photoStartPosition = photoStartPosition;
        this.photoSize = photoSize;
        this.photoPresentationTimestampUs = photoPresentationTimestampUs;
        this.videoStartPosition = videoStartPosition;
        this.videoSize = videoSize;
    }

    @Override
    public TrackFormat getWrappedMetadataFormat() {
        return null;
    }

    @Override
    public byte[] getWrappedMetadataBytes() {
        return null;
    }

    /**
     * Left empty, so none of these values reach media metadata built through the builder.
     */
    @Override
    public void populateMediaMetadata(MediaMetadataBuilder builder) {
    }

    public String toString() {
        return "Motion photo metadata: photoStartPosition=" + this.photoStartPosition + ", photoSize=" + this.photoSize + ", photoPresentationTimestampUs=" + this.photoPresentationTimestampUs + ", videoStartPosition=" + this.videoStartPosition + ", videoSize=" + this.videoSize;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (MotionPhotoMetadata.class != obj.getClass()) {
            return false;
        } else {
            MotionPhotoMetadata metadata = (MotionPhotoMetadata)obj;
            return this.photoStartPosition == metadata.photoStartPosition && this.photoSize == metadata.photoSize && this.photoPresentationTimestampUs == metadata.photoPresentationTimestampUs && this.videoStartPosition == metadata.videoStartPosition && this.videoSize == metadata.videoSize;
        }
    }

    public int hashCode() {
        // Standard 31-multiplier combination seeded with 527 (17 * 31), in field order, with each
        // long folded to an int by HashUtil.hashLong.
        return ((((527 + HashUtil.hashLong(this.photoStartPosition)) * 31 + HashUtil.hashLong(this.photoSize)) * 31 + HashUtil.hashLong(this.photoPresentationTimestampUs)) * 31 + HashUtil.hashLong(this.videoStartPosition)) * 31 + HashUtil.hashLong(this.videoSize);
    }
}
