package com.alravo.core.p2p;

/**
 * A STUN/TURN server for the peer connections: a URL, or host and port with credentials.
 */
public final class IceServerConfig {
    public final String url;
    public final String hostname;
    /**
     * Goes with hostname; the class allows a bare url instead of host and port.
     */
    public final int port;
    public final String username;
    public final String password;

    /**
     * Every value is stored as given.
     */
    public IceServerConfig(String url, String hostname, int port, String username, String password) {
        this.url = url;
        this.hostname = hostname;
        this.port = port;
        this.username = username;
        this.password = password;
    }
}
