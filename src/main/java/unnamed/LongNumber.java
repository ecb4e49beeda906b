/*
 * NumberBase built from either a long or a String; getSize reports 4 whatever the value.
 */
package unnamed;

public final class LongNumber extends NumberBase {

    public LongNumber(long i) {

        this.setValue(i);
    }

    public LongNumber(String str) {

        super(str);
    }

    @Override
    public final int getSize() {

        return 4;
    }
}
