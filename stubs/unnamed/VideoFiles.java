// Stand-in for Pangle's video cache file names (Pangle is not served): the file and its download temp file.
package unnamed;

import java.io.File;

public final class VideoFiles {

    public static File cacheDir = new File(System.getProperty("java.io.tmpdir"), "video_cache");

    public static File mainFile(String url, String cacheKey) {
        return new File(cacheDir, cacheKey != null ? cacheKey : String.valueOf(url.hashCode()));
    }

    public static File tempFile(String url, String cacheKey) {
        return new File(mainFile(url, cacheKey).getPath() + ".temp");
    }
}
