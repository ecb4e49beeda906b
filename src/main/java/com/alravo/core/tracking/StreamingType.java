package com.alravo.core.tracking;

/**
 * This picks the peer class TrackerClient makes, and is sent lowercased as the channel's type.
 */
public enum StreamingType {
    HLS, DASH
}
