package unnamed;

/** A media period that takes its timeline once it is known (EventRunnable kind 20). */
public abstract class Controller {

    public Timeline pendingTimeline;
    public Object initialSeek;
    public long durationUs;
    public boolean durationUnset;
    public boolean isLive;
    public int state;
    public TimelineListener listener;
    public boolean prepared;

    /**
     * Runs once preparation can finish; implementations read the stored timeline and seek.
     */
    public abstract void finishPrepare();
}
