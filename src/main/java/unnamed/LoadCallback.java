package unnamed;

/** Told on the main thread when a load has ended (DispatchRunnable3 kind 25). */
public interface LoadCallback {

    void onLoaded();
}
