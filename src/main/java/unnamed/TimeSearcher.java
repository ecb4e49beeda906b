package unnamed;

import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.ExtractorInput;

import java.io.IOException;

/**
 * Finds where a target time lies in the bytes ahead of the input, for a binary-search seek
 * (media3's BinarySearchSeeker.TimestampSeeker, which is not public); resetBuffer runs when the seek ends.
 */
public interface TimeSearcher {

    /**
     * May throw IOException while reading the input; the signature lets it propagate.
     */
    BinarySearchSeeker.TimestampSearchResult findTimestamp(ExtractorInput input, long targetTime) throws IOException;

    void resetBuffer();
}
