/*
 * Orders objects by the owner's typeOrder rank, then by fully qualified class name to break ties.
 */
package unnamed;

import java.util.Comparator;

public final class TypeOrderComparator implements Comparator {
    public final TypeRegistry owner;

    public TypeOrderComparator(TypeRegistry typeRegistry) {
        this.owner = typeRegistry;
    }

    @Override
    public final int compare(Object a, Object b) {
        // For example, ranks 2 and 5 give -3, so a sorts first; two objects of the same class with
        // equal rank compare as 0.
        int typeOrder = this.owner.typeOrder(a) - this.owner.typeOrder(b);
        if (typeOrder != 0) {
            return typeOrder;
        }
        return a.getClass().getName().compareTo(b.getClass().getName());
    }
}
