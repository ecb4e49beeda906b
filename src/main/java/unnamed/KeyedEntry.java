package unnamed;

/**
 * Pairs a fixed key with a mutable item and an EntryState; equality and hashing use the key alone,
 * so entries with equal keys match in hash collections whatever their items or states.
 */
public final class KeyedEntry {
    public final Object key;
    public Object item;
    public EntryState state = new EntryState();

    public KeyedEntry(Object obj) {
        this.key = obj;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // A null key makes equals and hashCode throw NullPointerException.
        if (object != null && KeyedEntry.class == object.getClass()) {
            object = (KeyedEntry)object;
            return this.key.equals(((KeyedEntry)object).key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        Class clazz = KeyedEntry.class;
        String string = clazz.getSimpleName();
        return "(" + string + ") " + this.state + " KEY: " + this.key + " ITEM: " + this.item;
    }

    /**
     * The state gets a fresh token from EntryState.nextToken and level n.
     */
    public KeyedEntry(int n, Object object, Object object2) {
        this.key = object;
        this.item = object2;
        EntryState entryState = new EntryState(false);
        entryState.level = 0;
        entryState.token = EntryState.nextToken();
        entryState.level = n;
        this.state = entryState;
    }
}
