/*
 * Base for rating types; its static block sets the type key to "0" and installs a kind-29
 * BundleDecoder.
 */
package unnamed;

/** Base class for ratings. */
public abstract class Rating implements Bundleable2 {

    public static final String FIELD_TYPE;

    public static final BundleDecoder CREATOR;

    static {
        int utilValue = Util.a;
        FIELD_TYPE = Integer.toString(0, 36);
        CREATOR = new BundleDecoder(29);
    }
}
