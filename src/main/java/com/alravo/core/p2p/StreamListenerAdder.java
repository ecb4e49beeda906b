package com.alravo.core.p2p;

/** A segment source that peers can follow while it arrives. */
public interface StreamListenerAdder {
    void addStreamListener(boolean reverse, StreamListener listener);

    /**
     * Removes every listener registered under that peer id.
     */
    void removeStreamListener(String peerId);
}
