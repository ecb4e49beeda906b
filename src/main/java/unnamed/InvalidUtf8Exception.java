/*
 * IllegalArgumentException for bad UTF-8. The one-argument constructor prefixes "Not valid UTF8! "
 * to the message, and the other two keep the message as given.
 */
package unnamed;

public class InvalidUtf8Exception extends IllegalArgumentException {
    public InvalidUtf8Exception(String message) {
        super("Not valid UTF8! " + message);
    }

    public InvalidUtf8Exception(String message, int type) {
        super(message);
    }

    public InvalidUtf8Exception(String message, Throwable cause) {
        super(message, cause);
    }
}
