package unnamed;

import android.graphics.Rect;
import android.view.View;

/** Where a view is on the screen (DispatchTask2 kind 24). */
public final class TransitionHelper {

    public static void getBoundsOnScreen(Rect rect, View view) {
        int[] location = new int[2];
        // Screen coordinates: a view 100 wide at x 20 spans 20 to 120.
        view.getLocationOnScreen(location);
        rect.set(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }
}
