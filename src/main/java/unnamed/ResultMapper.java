package unnamed;

/** Maps a result; TaggedHandler.apply hands the result on unchanged. */
public interface ResultMapper {
}
