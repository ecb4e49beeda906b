package unnamed;

import java.util.List;

/**
 * Receives the links a source loader found, with the loader's tag.
 */
public interface ListCallback {

    /**
     * The handlers here treat a null or empty list as no links found.
     */
    void onList(String tag, List list);
}
