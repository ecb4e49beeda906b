package com.alravo.core.utils;

import java.util.List;

/** A list of alternative hosts (scheme://host[:port]) with the one in use. */
public final class DomainRotator {
    public final List<String> domains;
    public int index;

    public DomainRotator(List<String> domains) {
        this.domains = domains;
    }

    /** Moves to the next host; false when all have been tried. */
    public synchronized boolean switchToNextDomain() {
        // After the last host it wraps to the first and returns false. E.g. with 3 hosts: 0→1
        // true, 1→2 true, 2→0 false.
        if (index + 1 >= domains.size()) {
            index = 0;
            return false;
        }
        index++;
        return true;
    }
}
