/*
 * Holds a one-element array of theme attribute ids for reading a styled value.
 */
package unnamed;

public abstract class ThemeAttrs {

    public static final int[] attrs = {2130969912};
}
