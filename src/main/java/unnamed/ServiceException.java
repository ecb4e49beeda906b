package unnamed;

/** A failure while a deferred message is handled (MessageRunnable kind 8). */
public class ServiceException extends RuntimeException {

    /**
     * Unchecked, so callers need not declare it.
     */
    public ServiceException(String message) {
        super(message);
    }
}
