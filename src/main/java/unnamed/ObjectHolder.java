/*
 * Mutable single-slot box whose public value starts null and can be replaced freely.
 */
package unnamed;

public final class ObjectHolder {
    public Object value;
}
