package unnamed;

/** The event store's settings: how many events one read loads (DispatchTask.apply). */
public final class EventSettings {

    /**
     * The most events one query returns; 200 unless it is changed.
     */
    public int pageSize = 200;
}
