/*
 * Delivers a value to a CountedCallback when its count is zero: mode 0 only checks the count,
 * while other modes first decrement it.
 */
package unnamed;

public final class CountdownRunnable implements Runnable {
  public final int mode;
  public final CountedCallback target;
  public final Object value;

  public CountdownRunnable(CountedCallback target, Object value, int mode) {
    this.mode = mode;
    this.target = target;
    this.value = value;
  }

  @Override
  public final void run() {
    switch (mode) {
      case 0:
        CountedCallback g = this.target;
        if (g.count == 0) g.deliver(this.value);
        break;
      default:
        CountedCallback callback = this.target;
        // With count 2, the first run leaves 1 and delivers nothing, and the second leaves 0 and
        // delivers.
        int remaining = callback.count - 1;
        callback.count = remaining;
        if (remaining == 0) callback.deliver(this.value);
        break;
    }
  }
}
