package unnamed;

/**
 * Access to a selection of formats within one track group.
 */
public interface BufferAccessor {
    /**
     * Index is a position within the selection.
     */
    TrackFormat formatAt(int index);

    int mapIndex(int index);

    void start();

    void updateRate(float rate);

    void stop();

    int indexOf(int index);

    MediaTrackGroup group();

    void setEnabled(boolean enabled);

    void reset();

    TrackFormat currentFormat();

    void release();

    int length();
}
