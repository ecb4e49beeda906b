package unnamed;

import androidx.media3.common.text.Cue;

/** A subtitle region's placement as DialogUtils' subtitle kinds read it (media3's own is package-private). */
public final class SubtitleRegion {

    public final String id;
    public final float position;
    public final float line;
    public final int lineType;
    public final int lineAnchor;
    public final float width;
    public final float height;
    public final int textSizeType;
    public final float textSize;
    public final int verticalType;

    /**
     * Every placement field is unset: DIMEN_UNSET for sizes and positions, TYPE_UNSET for types,
     * as Cue uses them.
     */
    public SubtitleRegion(String id) {
        this(id, Cue.DIMEN_UNSET, Cue.DIMEN_UNSET, Cue.TYPE_UNSET, Cue.TYPE_UNSET, Cue.DIMEN_UNSET,
                Cue.DIMEN_UNSET, Cue.TYPE_UNSET, Cue.DIMEN_UNSET, Cue.TYPE_UNSET);
    }

    /**
     * No range check runs. Positions and sizes are stored as given, whether fractions or unset.
     */
    public SubtitleRegion(String id, float position, float line, int lineType, int lineAnchor, float width,
            float height, int textSizeType, float textSize, int verticalType) {
        this.id = id;
        this.position = position;
        this.line = line;
        this.lineType = lineType;
        this.lineAnchor = lineAnchor;
        this.width = width;
        this.height = height;
        this.textSizeType = textSizeType;
        this.textSize = textSize;
        this.verticalType = verticalType;
    }
}
