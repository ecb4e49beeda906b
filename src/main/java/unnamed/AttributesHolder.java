/*
 * Extends b13 with one accessor that returns an xk.
 */
package unnamed;

public interface AttributesHolder extends b13 {

    xk getAttributes();
}
