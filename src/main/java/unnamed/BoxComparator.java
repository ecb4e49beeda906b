package unnamed;

import java.io.File;
import java.util.Comparator;

/** Orders colour boxes by volume, largest first (kind 2), or cached files by age, newest first (kind 13). */
public final class BoxComparator implements Comparator {

    public final int kind;

    public BoxComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        if (kind == 13) {
            // Comparing b with a puts the newest modification time first.
            return Long.compare(((File) b).lastModified(), ((File) a).lastModified());
        }
        // Subtracting a from b puts the larger volume first. Every kind except 13 compares colour
        // boxes.
        return ((ColorBox) b).getVolume() - ((ColorBox) a).getVolume();
    }
}
