package com.alravo.core.p2p;

/** What a peer's data channel reports to the scheduler. */
public interface DataChannelMsgListener {
    /**
     * Every call names a segment by segId, sn and level together. The order of sn and segId
     * differs between methods, so check each signature.
     */
    void onDataChannelRequest(DataChannelPeer peer, String segId, long sn, int level, boolean urgent, boolean reverse);

    void onDataChannelHave(DataChannelPeer peer, long sn, String segId, int level, int size, boolean reverse, boolean complete, long currLostSn);

    void onDataChannelPiece(DataChannelPeer peer, PieceMessage msg);

    void onDataChannelPieceNotFound(DataChannelPeer peer, String segId, long sn, int level);

    void onDataChannelLost(DataChannelPeer peer, long sn, String segId, int level);

    void onDataChannelPieceCancel(DataChannelPeer peer, String segId, long sn, int level);

    /**
     * The ack carries only segId, with no sn or level.
     */
    void onDataChannelPieceAck(DataChannelPeer peer, String segId, int size, int rate);

    void onDataChannelPieceAbort(DataChannelPeer peer, long sn, String segId, int level, String reason);

    void onDataChannelDisconnect(DataChannelPeer peer);

    void onDataChannelDownloadError(DataChannelPeer peer, String segId, long sn, int level);
}
