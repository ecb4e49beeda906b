/*
 * Passes receiver, owner class, name, signature and flags straight to Kotlin's PropertyReference
 * for subclasses.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference;

public abstract class PropertyReferenceBridge extends PropertyReference {

    public PropertyReferenceBridge(Object receiver, Class owner, String name, String signature, int accessFlags) {
        super(receiver, owner, name, signature, accessFlags);
    }
}
