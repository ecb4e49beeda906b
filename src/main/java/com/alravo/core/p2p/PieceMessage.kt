package com.alravo.core.p2p

/** The header of a piece sent between peers: which segment, its size and packet count. */
data class PieceMessage(
    @JvmField val sn: Long,
    @JvmField val segId: String,
    @JvmField val level: Int,
    @JvmField var size: Int,
    @JvmField val attachments: Int,
    @JvmField val reverse: Boolean,
    @JvmField val ext: PieceExt?
)
