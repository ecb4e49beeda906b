package unnamed;

import androidx.media3.common.MediaItem;

import java.util.ArrayList;
import java.util.List;

/** Shows media items through its adapter (DispatchTask2 kind 26). */
public final class ItemPresenter {

    public final Adapter adapter = new Adapter();

    public static final class Adapter {

        public final List<MediaItem> items = new ArrayList<>();

        /**
         * Appends the item; duplicates are kept and nothing is redrawn here.
         */
        public void submit(MediaItem item) {
            items.add(item);
        }
    }
}
