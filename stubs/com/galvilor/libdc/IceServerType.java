// Stand-in for the native WebRTC data-channel library (libdatachannel behind com.galvilor.libdc),
// which no registry serves. Without the native library no connection can be made.
package com.galvilor.libdc;

public enum IceServerType {
    STUN, TURN
}
