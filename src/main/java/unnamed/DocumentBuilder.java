package unnamed;

/**
 * The tracking session JsonValueWriter kind 5 forwards to: it keeps whether the session runs and
 * which item it is at, and how far; the clock, resource, event sink and settings are those the
 * tracking SDK hands in.
 */
public final class DocumentBuilder implements SessionListener, ItemListener {

    public final Clock clock;
    public final Resource resource;
    public final EventSink eventSink;
    public final Settings4 settings;
    public boolean running;
    public TrackedItem item;
    public long position;

    public DocumentBuilder(Clock clock, Resource resource, EventSink eventSink, Settings4 settings) {
        this.clock = clock;
        this.resource = resource;
        this.eventSink = eventSink;
        this.settings = settings;
    }

    @Override
    public void onSessionStart() {
        running = true;
    }

    @Override
    public void onSessionPause() {
        // A pause keeps the item and the position; only the end clears them.
        running = false;
    }

    @Override
    public void onSessionEnd() {
        // The end resets all three, so the next session starts with no item at position zero.
        running = false;
        item = null;
        position = 0;
    }

    @Override
    public void onItemStart(TrackedItem item) {
        this.item = item;
        // A new item starts its position again at zero.
        this.position = 0;
    }

    @Override
    public void onItemProgress(TrackedItem item, long position) {
        // Progress sets the item too, so progress that arrives without a start still tracks the
        // item.
        this.item = item;
        this.position = position;
    }
}
