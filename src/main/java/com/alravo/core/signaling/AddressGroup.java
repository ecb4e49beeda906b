/*
 * Pairs a main and a backup list of address strings, kept as the given list references.
 */
package com.alravo.core.signaling;

import java.util.List;

public final class AddressGroup {
    public final List<String> mainAddrs;
    public final List<String> backupAddrs;

    public AddressGroup(List<String> mainAddrs, List<String> backupAddrs) {
        this.mainAddrs = mainAddrs;
        this.backupAddrs = backupAddrs;
    }
}
