// Stand-in for a Pangle ad's video (Pangle is not served): its source URL and cache key.
package unnamed;

public final class VideoInfo {

    public final String sourceUrl;
    public final String cacheKey;

    public VideoInfo(String sourceUrl, String cacheKey) {
        this.sourceUrl = sourceUrl;
        this.cacheKey = cacheKey;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public String getCacheKey() {
        return cacheKey;
    }
}
