/*
 * Holds one shared Limits instance built with the value 6.
 */
package unnamed;

public final class Defaults {

    public static final Limits DEFAULT = new Limits(6);
}
