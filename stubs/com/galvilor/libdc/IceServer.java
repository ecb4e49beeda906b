// Stand-in for the native WebRTC data-channel library (libdatachannel behind com.galvilor.libdc),
// which no registry serves. Without the native library no connection can be made.
package com.galvilor.libdc;

/** A STUN or TURN server. */
public final class IceServer {
    public final String url;
    public final String hostname;
    public final int port;
    public final IceServerType type;
    public final String username;
    public final String password;
    public final IceServerRelayType relayType;

    public IceServer(String url, String hostname, int port, IceServerType type, String username, String password,
                     IceServerRelayType relayType) {
        this.url = url;
        this.hostname = hostname;
        this.port = port;
        this.type = type;
        this.username = username;
        this.password = password;
        this.relayType = relayType;
    }
}
