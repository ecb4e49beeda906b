package unnamed;

// Told when the splash may leave for the next screen.
public interface NavigationCallback {
    /**
     * Runs on the main thread, after the work the main thread is doing when start is called.
     */
    void onReady();
}
