package unnamed;

/** Scores a decoder for a format (TaggedHandler.getScore). */
public interface CodecScoreProvider {

    /**
     * The codec arrives as Object, so implementations cast it themselves.
     */
    int getScore(Object codec);
}
