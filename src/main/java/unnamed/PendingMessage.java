package unnamed;

/** A message delivered on another thread, marked processed when handled (MessageRunnable kinds 8 and 9). */
public class PendingMessage {

    public MessageTarget target;
    public int messageType;
    public Object messagePayload;
    public boolean processed;

    public synchronized void markProcessed(boolean processed) {
        this.processed = processed;
        // notifyAll wakes every thread waiting on this message so that it sees the new state.
        notifyAll();
    }
}
