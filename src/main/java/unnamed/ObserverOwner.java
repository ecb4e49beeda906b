package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Keeps its registered observers (MessageRunnable kind 2). */
public class ObserverOwner {

    /**
     * An unsynchronized list; nothing here guards changes made from several threads.
     */
    public final List observers = new ArrayList();
}
