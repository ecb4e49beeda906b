package unnamed;

/** Loads items for a screen (DispatchRunnable3 default kind). */
public final class ZoomPanLoader {

    public final GridLayoutZoomPanActivity activity;

    public ZoomPanLoader(GridLayoutZoomPanActivity activity) {
        this.activity = activity;
    }
}
