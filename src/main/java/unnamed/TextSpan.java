package unnamed;

import android.text.TextUtils;

import java.util.Objects;

/**
 * A labelled range whose equality relaxes when a start is unknown; hashCode covers only label and
 * end, the fields both equality rules compare.
 */
public class TextSpan {
    public final String label;
    public final int start;
    public final int end;

    public TextSpan(String label, int start, int end) {
        this.label = label;
        this.start = start;
        this.end = end;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TextSpan)) {
            return false;
        }
        object = (TextSpan)object;
        int n = ((TextSpan)object).end;
        Object object2 = ((TextSpan)object).label;
        int n2 = ((TextSpan)object).start;
        int n3 = this.end;
        String string = this.label;
        int n4 = this.start;
        // With both starts non-negative all three fields must match; if either is negative, start
        // is ignored, so ("a",-1,5) equals ("a",3,5) while ("a",2,5) does not.
        if (n4 >= 0 && n2 >= 0) {
            if (TextUtils.equals(string, (CharSequence)object2) && n4 == n2 && n3 == n) {
                return true;
            }
        } else if (TextUtils.equals(string, (CharSequence)object2) && n3 == n) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Integer integer = this.end;
        return Objects.hash(this.label, integer);
    }
}
