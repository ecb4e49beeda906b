package unnamed;

import java.util.HashSet;
import java.util.Set;

public abstract class CollectionUtils {
    /**
     * Returns a new, empty set.
     */
    public static Set<int[]> emptyIntArraySet() {
        return new HashSet<>();
    }
}
