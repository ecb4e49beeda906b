// Stand-in for a Pangle video cache directory listing (Pangle is not served): its files and their limit.
package unnamed;

import java.io.File;

public final class CacheDirEntry {

    public final File[] files;
    public final int maxCount;

    public CacheDirEntry(File[] files, int maxCount) {
        this.files = files;
        this.maxCount = maxCount;
    }
}
