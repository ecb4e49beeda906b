package unnamed;

/** Holds a controller that is refreshed (MessageRunnable kind 5). */
public class ControllerHost {

    /**
     * Not final, so it can be replaced or cleared between refreshes.
     */
    public RefreshTarget controller;
}
