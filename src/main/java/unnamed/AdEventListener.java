package unnamed;

/** Told of an ad event (DispatchRunnable3 kinds 11 and 14). */
public interface AdEventListener {

    /**
     * Gets the event as text only, with no other data.
     */
    void onAdEvent(String event);
}
