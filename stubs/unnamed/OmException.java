// Stand-in for the exception the ad SDK behind OmidSession's variant 4 throws when its service
// registry cannot be built or released (the SDK is not served and not in this copy).
package unnamed;

public class OmException extends Exception {

    public OmException(String message) {
        super(message);
    }
}
