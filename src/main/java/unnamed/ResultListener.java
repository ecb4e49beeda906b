package unnamed;

import java.util.List;

/**
 * Told how a load ended: the loaded rows (with their source and detail), or the failure message.
 * A listener overrides the outcomes it handles.
 */
public interface ResultListener {

    default void onLoaded(String source, String detail, List<?> list) {
    }

    default void onFailed(String message) {
    }
}
