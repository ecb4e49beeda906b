// Stand-in for the Vungle SDK's error message type (Vungle is not served): its reason codes.
package com.vungle.ads.internal.protos;

public final class Sdk$SDKError {

    public static final class b {

        public final int code;

        public b(int code) {
            this.code = code;
        }
    }
}
