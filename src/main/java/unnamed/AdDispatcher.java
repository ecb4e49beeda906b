package unnamed;

/** Hands an ad reply or event to its listener on the thread it is posted to (DispatchRunnable3 kinds 13 and 14). */
public final class AdDispatcher {

    private AdDispatcher() {
    }

    public static void dispatchResponse(String response, ResponseListener listener) {
        // The other two arguments are always null from here.
        listener.onResponseReceived(response, null, null);
    }

    public static void dispatchEvent(String event, AdEventListener listener) {
        listener.onAdEvent(event);
    }
}
