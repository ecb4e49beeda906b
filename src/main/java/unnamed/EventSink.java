package unnamed;

import com.google.android.datatransport.Event;

/** The send side of a datatransport Transport, as DialogUtils carries it. */
public interface EventSink {

    /**
     * Takes one event per call.
     */
    void dispatchEvent(Event event);
}
