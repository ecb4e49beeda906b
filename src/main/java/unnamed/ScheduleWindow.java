package unnamed;

public final class ScheduleWindow {
    public final long startTimeUs;
    public final long durationUs;
    public final LongArrayMap samples;
    public static final ScheduleWindow UNSET = new ScheduleWindow(-9223372036854775807L, -9223372036854775807L);

    public ScheduleWindow(long startTimeUs, long durationUs) {
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
        LongArrayMap map = new LongArrayMap(0);
        map.keys = new long[10];
        map.values = new Object[10];
        this.samples = map;
    }
}
