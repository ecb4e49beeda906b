package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

public abstract class ClipDataContentInfo {
    public static ContentInfo.Builder createBuilder(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }
}
