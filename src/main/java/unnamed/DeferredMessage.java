package unnamed;

/** A message delivered on another thread, marked processed when handled (MessageRunnable kind 8). */
public class DeferredMessage {

    public MessageTarget target;
    public int messageType;
    public Object messagePayload;
    public boolean processed;

    public synchronized void markProcessed(boolean processed) {
        this.processed = processed;
        notifyAll();
    }
}
