package unnamed;

import java.util.Set;

public abstract class CollectionUtils {
    /**
     * Returns whatever the factory returns; despite the name, the code here does not show it is
     * empty.
     */
    public static Set<int[]> emptyIntArraySet() {
        return CollectionFactory.newIntArraySet();
    }
}
