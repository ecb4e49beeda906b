package unnamed;

import java.util.List;

/**
 * Told when a list request of OmidSession ends: the lists it read from the reply, or why it
 * failed. Called on the main thread.
 */
public interface EventListener {

    void onListsLoaded(String source, String label, List list);

    /**
     * Called instead of onListsLoaded when the request fails.
     */
    void onLoadFailed(String message);
}
