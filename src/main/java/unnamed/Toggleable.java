/*
 * Feature that reports whether it is enabled, with a shared ToggleFactory constant built from 18.
 */
package unnamed;

public interface Toggleable extends Feature {
    ToggleFactory factory = new ToggleFactory(18);
    boolean isEnabled();
}
