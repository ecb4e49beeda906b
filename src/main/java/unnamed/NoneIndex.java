/*
 * IndexBase subclass with a shared NONE instance built from -1.
 */
package unnamed;

public final class NoneIndex extends IndexBase {
    public static final NoneIndex NONE = new NoneIndex(-1);

    public NoneIndex(int i) {
        super(i);
    }
}
