// Stand-in for UMP's consent request parameters (see UserMessagingPlatform): a plain value.
package com.google.android.ump;

public class ConsentRequestParameters {

    private ConsentRequestParameters() {
    }

    /**
     * No setters here, unlike UMP's builder.
     */
    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
