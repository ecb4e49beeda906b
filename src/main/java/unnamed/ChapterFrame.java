/*
 * Holds one ID3 chapter frame: a chapter id, start and end times, start and end byte offsets and
 * the frames nested inside it, with value equality so two parsed chapters compare field by field.
 * equals checks every field, including the contents of the sub-frame array, while hashCode leaves
 * the sub-frames out, which still gives equal objects equal hashes.
 */
package unnamed;

import androidx.media3.extractor.metadata.id3.Id3Frame;

import java.util.Objects;

import java.util.Arrays;

public final class ChapterFrame extends Id3Frame {

    public final String chapterId;
    public final int startTime;
    public final int endTime;
    public final long startOffset;
    public final long endOffset;
    public final Id3Frame[] subFrames;

    public ChapterFrame(String chapterId, int startTime, int endTime, long startOffset, long endOffset, Id3Frame[] subFrames) {
        // "CHAP" is the four-character ID3 frame id handed to the base frame.
        super("CHAP");
        this.chapterId = chapterId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.subFrames = subFrames;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requiring the exact class rather than instanceof keeps equality symmetric.
        if (obj == null || ChapterFrame.class != obj.getClass()) {
            return false;
        }
        ChapterFrame chapterFrame = (ChapterFrame) obj;
        return this.startTime == chapterFrame.startTime && this.endTime == chapterFrame.endTime && this.startOffset == chapterFrame.startOffset && this.endOffset == chapterFrame.endOffset && Objects.equals(this.chapterId, chapterFrame.chapterId) && Arrays.equals(this.subFrames, chapterFrame.subFrames);
    }

    @Override
    public final int hashCode() {
        // Offsets are narrowed to int, so offsets that differ only in their upper 32 bits hash
        // alike but still compare unequal in equals; with startTime 0 the seed is 527 * 31 = 16337
        // before endTime is added.
        int i = ((((((this.startTime + 527) * 31) + this.endTime) * 31) + ((int) this.startOffset)) * 31) + ((int) this.endOffset);
        String str = this.chapterId;
        return (i * 31) + (str != null ? str.hashCode() : 0);
    }
}
