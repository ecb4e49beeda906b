package unnamed;

/** Sends playback events to its listeners; told to release them when the player goes (MessageRunnable kind 0). */
public abstract class EventCollector {

    /**
     * Null until assigned; this is what is released when the player goes.
     */
    public Releasable listeners;

    public abstract long currentEventTime();

    public abstract void sendEvent(long eventTime, int eventType, ListenerEvent event);
}
