package unnamed;

public final class StatsHolder {
    public final SessionStats delegate;

    public StatsHolder(SessionStats sessionStats) {
        this.delegate = sessionStats;
    }
}
