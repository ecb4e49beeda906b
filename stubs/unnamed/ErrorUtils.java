// Stand-in for Cling's (seamless) exception helpers; Cling is not served (see README).
package unnamed;

public final class ErrorUtils {

    private ErrorUtils() {
    }

    /** The innermost cause of an exception. */
    public static Throwable unwrap(Throwable error) {
        while (error.getCause() != null && error.getCause() != error) {
            error = error.getCause();
        }
        return error;
    }
}
