package unnamed;

public final class IdleState extends ScreenState {
    public static final IdleState IDLE = new IdleState();

    @Override
    public final boolean equals(Object other) {
        boolean result = this == other ? true : other instanceof IdleState ? true : false;
        return result;
    }

    @Override
    public final int hashCode() {
        return 1837959871;
    }

    @Override
    public final String toString() {
        return "Idle";
    }
}
