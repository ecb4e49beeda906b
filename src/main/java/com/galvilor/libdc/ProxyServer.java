package com.galvilor.libdc;

public final class ProxyServer {
    final ProxyServerType mType;
    final String mHostname;
    final short mPort;
    final String mUsername;
    final String mPassword;

    public ProxyServer(ProxyServerType type, String hostname, short port, String username, String password) {
        mType = type;
        mHostname = hostname;
        mPort = port;
        mUsername = username;
        mPassword = password;
    }

    public String getHostname() {
        return mHostname;
    }

    public String getPassword() {
        return mPassword;
    }

    public short getPort() {
        return mPort;
    }

    public ProxyServerType getType() {
        return mType;
    }

    public String getUsername() {
        return mUsername;
    }

    @Override
    public String toString() {
        return "ProxyServer{" +
                "mType=" + mType +
                ",mHostname=" + mHostname +
                ",mPort=" + mPort +
                ",mUsername=" + mUsername +
                ",mPassword=" + mPassword +
                "}";
    }
}
