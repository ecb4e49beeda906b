package unnamed;

/** The state bits of one emoji glyph; bit 4 marks it excluded (CodecsBuilder). */
public final class GlyphMetadata {

    /**
     * A plain int; callers test and set the bits themselves.
     */
    public int flags;
}
