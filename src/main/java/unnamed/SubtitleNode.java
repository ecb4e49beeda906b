package unnamed;

import android.text.SpannableStringBuilder;
import android.util.Pair;

import androidx.media3.common.C;
import androidx.media3.common.text.Cue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * A timed subtitle node (text or image, in a region, with its children) as DialogUtils' subtitle
 * kind reads it. media3 keeps its own TTML node class package-private, so it can't be named here.
 */
public class SubtitleNode {

    public final String text;
    public final String regionId;
    public final String imageId;
    public final long startTimeUs;
    public final long endTimeUs;
    public final List<SubtitleNode> children = new ArrayList<>();

    public SubtitleNode(String text, String regionId, String imageId, long startTimeUs, long endTimeUs) {
        this.text = text;
        this.regionId = regionId;
        this.imageId = imageId;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
    }

    /**
     * Half-open interval [start, end): a node from 1000 to 2000 is active at 1000 but not at 2000.
     * An unset bound is open.
     */
    public boolean isActive(long timeUs) {
        return (startTimeUs == C.TIME_UNSET || startTimeUs <= timeUs)
                && (endTimeUs == C.TIME_UNSET || timeUs < endTimeUs);
    }

    public void collectEventTimes(TreeSet<Long> out, boolean descendantsOnly) {
        // descendantsOnly skips only this node's own times; children always add theirs.
        if (!descendantsOnly) {
            if (startTimeUs != C.TIME_UNSET) out.add(startTimeUs);
            if (endTimeUs != C.TIME_UNSET) out.add(endTimeUs);
        }
        for (SubtitleNode child : children) {
            child.collectEventTimes(out, false);
        }
    }

    public void collectImages(String region, long timeUs, List<Pair> out) {
        // An inactive node hides its whole subtree, even children whose own times cover timeUs.
        if (!isActive(timeUs)) return;
        // A node without a region inherits its parent's, so children fall under the nearest region
        // set.
        String own = regionId != null ? regionId : region;
        if (imageId != null) out.add(new Pair<>(own, imageId));
        for (SubtitleNode child : children) {
            child.collectImages(own, timeUs, out);
        }
    }

    public void collectText(long timeUs, boolean descendsParagraph, String region, Map out) {
        if (!isActive(timeUs)) return;
        String own = regionId != null ? regionId : region;
        if (text != null) {
            // One Cue.Builder per region. Texts of active nodes in the same region are joined in
            // tree order, with no separator.
            Cue.Builder builder = (Cue.Builder) out.get(own);
            if (builder == null) {
                builder = new Cue.Builder().setText(new SpannableStringBuilder());
                out.put(own, builder);
            }
            ((SpannableStringBuilder) builder.getText()).append(text);
        }
        for (SubtitleNode child : children) {
            child.collectText(timeUs, descendsParagraph, own, out);
        }
    }

    /** Nodes of this model carry no styles, so the text keeps the spans it has. */
    public void applyStyles(long timeUs, Map styles, Map regions, String region, Map out) {
    }
}
