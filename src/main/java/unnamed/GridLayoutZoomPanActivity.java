package unnamed;

import java.util.ArrayList;

/** A screen that shows loaded items, or that there are none (DispatchRunnable3 default kind). */
public interface GridLayoutZoomPanActivity {

    void showItems(ArrayList items);

    /**
     * Called in place of showItems when nothing was loaded.
     */
    void showEmpty();
}
