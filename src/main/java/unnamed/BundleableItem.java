/*
 * Immutable pair of a label and a version number, with two static keys that are the base-36
 * strings of 0 and 1.
 */
package unnamed;

public final class BundleableItem implements BundleConvertible {

    public static final String KEY_ZERO = Integer.toString(0, 36);
    public static final String KEY_ONE = Integer.toString(1, 36);
    public final String label;
    public final int version;

    public BundleableItem(String label, int version) {
        this.label = label;
        this.version = version;
    }
}
