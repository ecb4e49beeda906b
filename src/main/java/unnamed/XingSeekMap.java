/*
 * Maps playback time to byte position and back for audio data described by a 100-entry table.
 * Entry i gives the position at i percent of the duration, in 256ths of the data size, and both
 * directions interpolate linearly between neighbouring entries. getSeekPoints converts time to a
 * byte position, and getTimeUs converts a byte position to time. Without a table the data is not
 * seekable, and every seek goes just past the first frame.
 */
package unnamed;

public final class XingSeekMap implements SeekMap {

    public final long dataStartPosition;
    public final int frameSize;
    public final long durationUs;
    public final long[] seekTable;
    public final long dataSize;
    public final long dataEndPosition;

    public XingSeekMap(long dataStartPosition, int frameSize, long durationUs, long dataSize, long[] seekTable) {
        this.dataStartPosition = dataStartPosition;
        this.frameSize = frameSize;
        this.durationUs = durationUs;
        this.seekTable = seekTable;
        this.dataSize = dataSize;
        // An unknown data size, -1, leaves the end position unknown as well.
        this.dataEndPosition = dataSize != -1 ? dataStartPosition + dataSize : -1;
    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        boolean isSeekable = isSeekable();
        int frameSize = this.frameSize;
        long dataStartPosition = this.dataStartPosition;
        if (!isSeekable) {
            // Unseekable data always restarts at time 0, frameSize bytes past the data start.
            SeekPoint seekPoint = new SeekPoint(0L, dataStartPosition + frameSize);
            return new SeekPoints(seekPoint, seekPoint);
        }
        long clampedTimeUs = TimeMath.constrainValue(timeUs, 0L, this.durationUs);
        // With durationUs 10,000,000 and timeUs 2,550,000 the percent is 25.5, so the result lies
        // halfway between table[25] and table[26], say 60 and 64, giving 62.
        double percent = (clampedTimeUs * 100.0) / this.durationUs;
        // The seek table maps each percent of the duration to a position in 1/256ths of the data size
        double scaledPosition = 0.0d;
        if (!(percent <= 0.0d)) {
            if (percent >= 100.0d) {
                scaledPosition = 256.0d;
            } else {
                int prevTableIndex = (int) percent;
                long[] table = this.seekTable;
                Checks.checkNotNull(table);
                long prevScaledPosition = table[prevTableIndex];
                // At index 99 there is no next entry, so interpolation runs toward 256, the end of
                // the data.
                scaledPosition = (((prevTableIndex == 99 ? 256.0d : table[prevTableIndex + 1]) - prevScaledPosition) * (percent - prevTableIndex)) + prevScaledPosition;
            }
        }
        double d3 = 1.0d / 256.0d;
        double positionFraction = scaledPosition * d3;
        long dataSize = this.dataSize;
        // Continuing the example, 62/256 of a 1,024,000-byte size is 248,000; clamping keeps the
        // offset at least frameSize and below dataSize.
        long positionOffset = TimeMath.constrainValue(Math.round(positionFraction * dataSize), frameSize, dataSize - 1);
        SeekPoint seekPoint2 = new SeekPoint(clampedTimeUs, dataStartPosition + positionOffset);
        return new SeekPoints(seekPoint2, seekPoint2);
    }

    @Override
    public final long getDataEndPosition() {
        return this.dataEndPosition;
    }

    @Override
    public final boolean isSeekable() {
        return this.seekTable != null;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final long getTimeUs(long position) {
        long positionOffset = position - this.dataStartPosition;
        // Positions inside or before the first frame map to time 0.
        if (!isSeekable() || positionOffset <= this.frameSize) {
            return 0L;
        }
        long[] table = this.seekTable;
        Checks.checkNotNull(table);
        double scaledPosition = (positionOffset * 256.0d) / this.dataSize;
        // Finds the table segment holding the scaled position; an offset of 248,000 in 1,024,000
        // bytes scales to 62, which falls between 60 at index 25 and 64 at index 26.
        int prevTableIndex = TimeMath.binarySearchFloor(table, (long) scaledPosition, true);
        long durationUs = this.durationUs;
        long prevTimeUs = (prevTableIndex * durationUs) / 100;
        long prevScaledPosition = table[prevTableIndex];
        int nextTableIndex = prevTableIndex + 1;
        long nextTimeUs = (durationUs * nextTableIndex) / 100;
        long nextScaledPosition = prevTableIndex == 99 ? 256L : table[nextTableIndex];
        // Equal neighbouring entries would divide by zero, so the fraction becomes 0 and
        // prevTimeUs is returned; otherwise the example gives 0.5 of 100,000 plus 2,500,000, which
        // is 2,550,000.
        return Math.round((prevScaledPosition == nextScaledPosition ? 0.0d : (scaledPosition - prevScaledPosition) / (nextScaledPosition - prevScaledPosition)) * (nextTimeUs - prevTimeUs)) + prevTimeUs;
    }
}
