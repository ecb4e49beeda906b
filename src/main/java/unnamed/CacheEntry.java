/*
 * Immutable record of a named byte payload with two long timestamps for creation and expiry. The
 * payload array is stored as given, not copied.
 */
package unnamed;

public final class CacheEntry {
    public final long createdMillis;
    public final long expiresMillis;
    public final String name;
    public final byte[] payload;

    public CacheEntry(String name, byte[] payload, long createdMillis, long expiresMillis) {
        this.name = name;
        this.payload = payload;
        this.createdMillis = createdMillis;
        this.expiresMillis = expiresMillis;
    }
}
