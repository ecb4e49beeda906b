package unnamed;

public interface TaggedTask extends TaskTag {
}
