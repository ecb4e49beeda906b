/*
 * Supplies the current time, in milliseconds, through its single method.
 */
package unnamed;

public interface TimeSource {
    public long getTimeMillis();
}
