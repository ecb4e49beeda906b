package unnamed;

/** Handles a message of a type with its payload (MessageRunnable kinds 8 and 9). */
public interface MessageTarget {

    /**
     * The payload is untyped; its meaning depends on messageType.
     */
    void handleMessage(int messageType, Object messagePayload);
}
