/*
 * Walks linked nodes from last toward first, following next when direction is 0 and prev
 * otherwise. onRemoved moves the cursor or the end marker off a removed node so the walk stays
 * valid.
 */
package unnamed;

import java.util.Iterator;

public final class NodeIterator extends RemovalAware implements Iterator {
  public final int direction;
  public LinkedNode first;
  public LinkedNode last;

  public NodeIterator(LinkedNode last, LinkedNode first, int direction) {
    this.direction = direction;
    this.first = first;
    this.last = last;
  }

  public final LinkedNode nextNode(LinkedNode node) {
    switch (direction) {
      case 0:
        return node.next;
      default:
        return node.prev;
    }
  }

  @Override
  public final void onRemoved(LinkedNode removed) {
    if (first == removed && removed == last) {
      last = null;
      first = null;
    }
    if (first == removed) {
      // The end marker steps against the iteration direction.
      LinkedNode previous;
      switch (direction) {
        case 0:
          previous = first.prev;
          break;
        default:
          previous = first.next;
          break;
      }
      first = previous;
    }
    if (last == removed) {
      last = (last == first || first == null) ? null : nextNode(last);
    }
  }

  @Override
  public final boolean hasNext() {
    return last != null;
  }

  @Override
  public final Object next() {
    LinkedNode last = this.last;
    // Reaching first, or having lost it, ends the walk; with A-B-C, direction 0, last A and first
    // C, the calls return A, B, then C.
    this.last = (last == first || first == null) ? null : nextNode(last);
    return last;
  }
}
