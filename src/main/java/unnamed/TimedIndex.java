package unnamed;

public final class TimedIndex {
    public final int index;
    public final long time;

    public TimedIndex(int i, long j) {
        this.index = i;
        this.time = j;
    }
}
