/*
 * Value object holding a resolved address list, its attributes and an optional service config.
 * Equality covers all three fields. The constructor copies the list and requires attributes, and
 * equals, hashCode and toString all read the same three fields in the same order.
 */
package unnamed;

import j$.util.DesugarCollections;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class AddressResolution {

    public final List addresses;

    public final AddressAttributes attributes;

    public final ServiceConfigHolder serviceConfig;

    public AddressResolution(List list, AddressAttributes addressAttributes, ServiceConfigHolder serviceConfigHolder) {
        // Copying into a new ArrayList before wrapping keeps later changes to the caller's list
        // from showing up here; a null list fails in the ArrayList constructor.
        this.addresses = DesugarCollections.unmodifiableList(new ArrayList(list));
        ArgChecks.checkNotNull(addressAttributes, "attributes");
        this.attributes = addressAttributes;
        // serviceConfig gets no null check, so it may be stored as null.
        this.serviceConfig = serviceConfigHolder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof AddressResolution)) {
            return false;
        }
        AddressResolution other = (AddressResolution) obj;
        return EqualityUtils.equal(this.addresses, other.addresses) && EqualityUtils.equal(this.attributes, other.attributes) && EqualityUtils.equal(this.serviceConfig, other.serviceConfig);
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode combines the three fields in order and treats a null serviceConfig as
        // zero.
        return Arrays.hashCode(new Object[]{this.addresses, this.attributes, this.serviceConfig});
    }

    @Override
    public final String toString() {
        FieldStringBuilder builder = ToStringSupport.toStringHelper(this);
        builder.add(this.addresses, "addresses");
        builder.add(this.attributes, "attributes");
        builder.add(this.serviceConfig, "serviceConfig");
        return builder.toString();
    }
}
