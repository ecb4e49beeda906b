/*
 * Mutable holder for a fixed initial window size, a pending entry, and finished and closed flags.
 */
package unnamed;

public final class FlowControlState {
    public final int initialWindow;
    public PendingEntry pendingValue;
    public boolean finished;
    public boolean closed;

    public FlowControlState(int initialWindow) {
        this.initialWindow = initialWindow;
    }
}
