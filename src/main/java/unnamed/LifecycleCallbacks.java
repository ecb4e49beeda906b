package unnamed;

/** The device search state of the cast service: started once per service. */
public final class LifecycleCallbacks {

    public static final String TAG = StringTable.decode("");

    public final AdActivityController controller;
    /**
     * Starts false; the search is started only once per service.
     */
    public boolean started;

    public LifecycleCallbacks(AdActivityController controller) {
        this.controller = controller;
    }
}
