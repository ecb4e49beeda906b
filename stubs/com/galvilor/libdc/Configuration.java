// Stand-in for the native WebRTC data-channel library (libdatachannel behind com.galvilor.libdc),
// which no registry serves. Without the native library no connection can be made.
package com.galvilor.libdc;

import java.util.List;

/** A peer connection's settings: its ICE servers. */
public final class Configuration {
    public final List<IceServer> iceServers;

    Configuration(List<IceServer> iceServers) {
        this.iceServers = iceServers;
    }
}
