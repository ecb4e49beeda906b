package unnamed;

/** An entry of the cast service's stream cache. */
public final class CacheItem {

    public final int kind;

    public CacheItem(int kind) {
        // kind is final, so an item never changes kind.
        this.kind = kind;
    }
}
