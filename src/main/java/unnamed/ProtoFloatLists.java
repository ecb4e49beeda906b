/*
 * Returns a mutable copy of a protobuf float list with the requested capacity.
 */
package unnamed;

import com.google.protobuf.Internal;

public abstract class ProtoFloatLists {

    public static Internal.ProtobufList copyFloatListWithCapacity(Internal.FloatList floatList, int i) {
        return floatList.mutableCopyWithCapacity(i);
    }
}
