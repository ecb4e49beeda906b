// Stand-in for Cling's router exception; Cling is not served (see README).
package unnamed;

public class RouterException extends Exception {

    public RouterException(String message, Throwable cause) {
        super(message, cause);
    }
}
