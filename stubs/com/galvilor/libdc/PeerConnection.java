// Stand-in for the native WebRTC data-channel library (libdatachannel behind com.galvilor.libdc),
// which no registry serves. Without the native library no connection can be made.
// create() therefore refuses, as the native library does when it cannot start.
package com.galvilor.libdc;

public final class PeerConnection {
    public interface DescriptionCallback {
        void invoke(String sdp);
    }

    public interface DataChannelCallback {
        void invoke(DataChannel channel);
    }

    public interface StateCallback {
        void invoke(IceState state);
    }

    public interface CandidateCallback {
        void invoke(String candidate, String mid);
    }

    private PeerConnection() {
    }

    public static PeerConnection create(Configuration configuration) {
        throw new RuntimeException("WebRTC native library not available");
    }

    public void onLocalDescription(DescriptionCallback callback) {
    }

    public void onDataChannel(DataChannelCallback callback) {
    }

    public void onStateChange(StateCallback callback) {
    }

    public void onLocalCandidate(CandidateCallback callback) {
    }

    public void setRemoteDescription(String sdp) {
    }

    public void addRemoteCandidate(String candidate, String mid) {
    }

    public DataChannel createDataChannel(String label, DataChannelInit init) {
        return new DataChannel(label);
    }

    public void close() {
    }
}
