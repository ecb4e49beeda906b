/*
 * Relays an HLS segment, identified by sequence and index, to a remote peer as an upload. Chunks
 * are queued on the peer only while it is uploading. The upload ends on abort, on the last chunk,
 * or at once when the initial buffer array already holds every attachment.
 */
package com.alravo.core.hls

import com.alravo.core.p2p.DataChannelPeer
import com.alravo.core.p2p.PieceMessage
import com.alravo.core.p2p.StreamListener
import com.alravo.core.logger.Logger2
import com.alravo.core.segment.SegmentState
import com.alravo.core.hls.SegmentCache as HlsPeer
import java.nio.ByteBuffer

class HlsStreamListener(
    val peer: DataChannelPeer,
    val sequence: Long,
    val index: Int,
    val segmentInfo: PieceMessage
) : StreamListener {

    override fun getPeerId(): String {
        return peer.remotePeerId
    }

    override fun onAbort(reason: String, err: String?) {
        peer.sendPieceAbort(reason, err, true)
        peer.onUploadComplete()
    }

    override fun onData(data: ByteBuffer, last: Boolean) {
        // An empty last chunk only marks the end; nothing is sent for it.
        if (peer.uploading && data.hasRemaining()) {
            peer.enqueueData(data)
        }
        if (last) {
            peer.onUploadComplete()
        }
    }

    /**
     * The segment is entered as COMPLETE, with its sequence, index and size, before any data is
     * queued, even when only part of it is in hand.
     */
    override fun onInitialBufferArray(bufArr: List<Any>) {
        (peer as HlsPeer).addSegment(
            sequence, index,
            segmentInfo.segId, SegmentState.COMPLETE, segmentInfo.size
        )
        if (bufArr.isNotEmpty() && peer.uploading) {
            for (buf in bufArr) {
                peer.enqueueData(buf)
            }
        }
        // With fewer buffers than attachments (for example 3 of 5), the upload stays open and a
        // later onData call with last set ends it.
        if (bufArr.size == segmentInfo.attachments) {
            peer.onUploadComplete()
        } else {
            Logger2.info("syn had ${bufArr.size}/${segmentInfo.attachments} packets, wait for remain from upstream")
        }
    }
}
