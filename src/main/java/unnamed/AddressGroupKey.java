/*
 * Builds a map key from a gRPC EquivalentAddressGroup that ignores the order of its addresses. The
 * constructor turns each address into its string form, sorts the strings and computes their array
 * hash once. equals and hashCode then use only those sorted strings, so two groups that list the
 * same addresses in different orders give equal keys.
 */
package unnamed;

import io.grpc.EquivalentAddressGroup;
import java.util.Objects;

import java.net.SocketAddress;
import java.util.Arrays;
import java.util.List;

public final class AddressGroupKey {
        public final String[] sortedAddresses;
        public final int addressesHash;

        public AddressGroupKey(EquivalentAddressGroup eag) {
            Objects.requireNonNull(eag, "eag");
            List addrs = eag.getAddresses();
            this.sortedAddresses = new String[addrs.size()];
            int i2 = 0;

            for (SocketAddress address : (List<SocketAddress>) addrs) {
                this.sortedAddresses[i2] = address.toString();
                ++i2;
            }

            // Sorting makes a group listing [b, a] produce the same array, hash and equality as
            // one listing [a, b].
            Arrays.sort(this.sortedAddresses);
            this.addressesHash = Arrays.hashCode(this.sortedAddresses);
        }

        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (o == null) {
                return false;
            } else if (!(o instanceof AddressGroupKey)) {
                return false;
            } else {
                AddressGroupKey other = (AddressGroupKey)o;
                // Comparing the cached hashes first rejects most unequal keys before the
                // element-by-element array comparison runs.
                if (other.addressesHash != this.addressesHash) {
                    return false;
                } else {
                    return other.sortedAddresses.length == this.sortedAddresses.length && Arrays.equals(other.sortedAddresses, this.sortedAddresses);
                }
            }
        }

        public int hashCode() {
            return this.addressesHash;
        }

        public String toString() {
            return Arrays.toString(this.sortedAddresses);
        }
    }
