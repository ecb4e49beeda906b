/*
 * Holds a raw List reference, stored exactly as passed with no copy.
 */
package unnamed;

import java.util.List;

public final class ItemList {
    public final List items;

    public ItemList(List list) {
        this.items = list;
    }
}
