package unnamed;

/** Called for each emoji span found in a text; false stops the walk (CodecsBuilder). */
public interface SpanCallback {

    /**
     * start and end are offsets into the text passed with them.
     */
    boolean filterSpan(CharSequence text, int start, int end, GlyphMetadata metadata);

    Object getResult();
}
