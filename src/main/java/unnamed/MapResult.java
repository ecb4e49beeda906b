package unnamed;

/** A mapped result (TaggedHandler.apply). */
public interface MapResult {
}
