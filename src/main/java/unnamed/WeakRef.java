package unnamed;

import java.lang.ref.WeakReference;

/** Weak reference to a value. */
public final class WeakRef extends WeakReference {

  /**
   * The value can be collected once no strong reference to it remains.
   */
  public WeakRef(Object value) {
    super(value);
  }
}
