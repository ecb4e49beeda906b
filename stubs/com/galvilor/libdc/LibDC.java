// Stand-in for the native WebRTC data-channel library (libdatachannel behind com.galvilor.libdc),
// which no registry serves. Without the native library no connection can be made.
package com.galvilor.libdc;

import java.util.List;

public final class LibDC {
    private LibDC() {
    }

    public static IceServer rtcIceServer(String url) {
        return new IceServer(url, null, 0, IceServerType.STUN, null, null, IceServerRelayType.TURNUDP);
    }

    public static Configuration rtcConfiguration(List<IceServer> iceServers) {
        return new Configuration(iceServers);
    }
}
