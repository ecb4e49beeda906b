/*
 * Seek map built from parallel arrays of positions and times in microseconds. getSeekPoints uses
 * MediaUtil.binarySearchFloor to find the floor index in the times and returns that entry, plus
 * the following entry when the requested time falls between two entries.
 */
package unnamed;

public final class LongArraySeekMap implements SeekableMap {
    public final LongList positions;
    public final LongList timesUs;
    public long durationUs;

    public LongArraySeekMap(long[] positions, long[] timesUs, long durationUs) {
        Checks.checkArgument(positions.length == timesUs.length);
        int length = timesUs.length;
        // When the first time is after zero, a (0, 0) point is prepended so that seeks before it
        // still resolve. For example, times [500, 900] become [0, 500, 900].
        if (length > 0 && timesUs[0] > 0L) {
            ++length;
            this.timesUs = new LongList(length);
            this.positions = new LongList(length);
            this.timesUs.add(0L);
            this.positions.add(0L);
        } else {
            this.timesUs = new LongList(length);
            this.positions = new LongList(length);
        }

        this.timesUs.addAll(timesUs);
        this.positions.addAll(positions);
        this.durationUs = durationUs;
    }

    @Override
    public boolean isSeekable() {
        return this.timesUs.size > 0;
    }

    @Override
    public SeekPointPair getSeekPoints(long timeUs) {
        LongList times = this.timesUs;
        // With no entries, both seek points are SeekPoint.ZERO.
        if (times.size == 0) {
            SeekPoint zero = SeekPoint.ZERO;
            return new SeekPointPair(zero, zero);
        } else {
            int tIndex = MediaUtil.binarySearchFloor(times, timeUs);
            long targetTimeUs = times.get(tIndex);
            LongList positions = this.positions;
            SeekPoint targetTimeSeekPoint = new SeekPoint(targetTimeUs, positions.get(tIndex));
            // An exact hit, or a floor at the last entry, returns one point twice. With times [0,
            // 500, 900], timeUs 700 gives (500, 900) and timeUs 500 gives (500, 500).
            if (targetTimeUs != timeUs && tIndex != times.size - 1) {
                int nextIndex = tIndex + 1;
                SeekPoint nextSeekPoint = new SeekPoint(times.get(nextIndex), positions.get(nextIndex));
                return new SeekPointPair(targetTimeSeekPoint, nextSeekPoint);
            } else {
                return new SeekPointPair(targetTimeSeekPoint, targetTimeSeekPoint);
            }
        }
    }

    @Override
    public long getDurationUs() {
        return this.durationUs;
    }
}
