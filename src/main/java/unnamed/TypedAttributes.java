/*
 * Reads four styled attributes into mutable fields, keeping each field's current value as the
 * default for attributes that are not set.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class TypedAttributes {
    public int kind;
    public float weight;
    public int count;
    public float ratio;

    public void readAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, Styleable.TYPED_ATTRIBUTES);
        int n2 = array.getIndexCount();
        for (int i = 0; i < n2; ++i) {
            // Indices 0, 1, 3 and 4 fill kind, weight, ratio and count, and any other index is
            // skipped.
            int k = array.getIndex(i);
            if (k == 1) {
                this.weight = array.getFloat(k, this.weight);
                continue;
            }
            if (k == 0) {
                this.kind = array.getInt(k, this.kind);
                // The raw int read above is replaced by the entry of AttributeTables.KIND_VALUES
                // at that position.
                this.kind = AttributeTables.KIND_VALUES[this.kind];
                continue;
            }
            if (k == 4) {
                this.count = array.getInt(k, this.count);
                continue;
            }
            if (k != 3) continue;
            this.ratio = array.getFloat(k, this.ratio);
        }
        // Returns the TypedArray for reuse, so it must not be read after this call.
        array.recycle();
    }
}
