/*
 * Exposes clip data, flags and source, and converts them to a ContentInfo.
 */
package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentInfoSource {
    ClipData getClip();
    int getFlags();
    int getSource();
    ContentInfo toContentInfo();
}
