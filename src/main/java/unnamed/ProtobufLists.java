package unnamed;

import com.google.protobuf.Internal;

/**
 * Copies an int list into a mutable list of the given capacity.
 */
public abstract class ProtobufLists {
  /**
   * The result is a new mutable list; the source list is not changed.
   */
  public static Internal.ProtobufList mutableCopy(Internal.IntList list, int capacity) {
    return list.mutableCopyWithCapacity(capacity);
  }
}
