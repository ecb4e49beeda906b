package unnamed;

public final class KeyWrapper {
    public final Object key;
    public StateHolder state;
    public boolean marked;
    public boolean processed;

    public KeyWrapper(Object obj) {
        this.key = obj;
        this.state = new StateHolder(0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj != null && KeyWrapper.class == obj.getClass() && this.key.equals(((KeyWrapper) obj).key);
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }
}
