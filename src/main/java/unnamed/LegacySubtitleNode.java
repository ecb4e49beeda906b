package unnamed;

/** The node of DialogUtils' older subtitle kind: the same timed node. */
public class LegacySubtitleNode extends SubtitleNode {

    public LegacySubtitleNode(String text, String regionId, String imageId, long startTimeUs, long endTimeUs) {
        // Adds nothing; everything is handled by SubtitleNode.
        super(text, regionId, imageId, startTimeUs, endTimeUs);
    }
}
