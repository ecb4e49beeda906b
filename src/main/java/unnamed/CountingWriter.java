/*
 * Writes byte ranges to an OutputSink while tracking how much of a starting budget is left and how
 * many bytes have been written in total.
 */
package unnamed;

public final class CountingWriter {
    public final OutputSink out;
    public int remaining;
    public int totalWritten;

    public CountingWriter(OutputSink out, int remaining) {
        this.out = out;
        this.remaining = remaining;
    }

    public final void writeBytes(byte[] data, int offset, int length) {
        this.out.write(data, offset, length);
        // remaining is not clamped, so writing more than the budget drives it negative.
        this.remaining -= length;
        this.totalWritten += length;
    }
}
