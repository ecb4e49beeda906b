package unnamed;

/** Gives the status code a network-type change reports (ActionTask kind 6). */
public interface StatusCode {

    int code();

    /**
     * Stores a status for the implementer; the interface fixes no range.
     */
    void setStatus(int status);
}
