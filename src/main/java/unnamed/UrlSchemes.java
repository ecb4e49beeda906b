/*
 * Shared Scheme constants for the http and https URL schemes.
 */
package unnamed;

public abstract class UrlSchemes {
    public static final Scheme HTTP_SCHEME = new Scheme("http");
    public static final Scheme HTTPS_SCHEME = new Scheme("https");
}
