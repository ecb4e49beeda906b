/*
 * Mutable holder for two values, a count, a nanosecond timestamp and a ready flag.
 */
package unnamed;

public final class PendingState {
  public Object first;
  public Object second;
  public int count;
  public long timestampNanos;
  public boolean ready;
}
