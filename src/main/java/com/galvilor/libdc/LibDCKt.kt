/*
 * Lets a data channel be created from a label alone, supplying a reliable DataChannelInit when
 * none is given.
 */
package com.galvilor.libdc

fun PeerConnection.createDataChannel(
    label: String,
    init: DataChannelInit? = null
): DataChannel {
    return this.createDataChannel(
        label,
        init ?: DataChannelInit(
            Reliability(ReliabilityType.RELIABLE, false, 0),
            false,
            null,
            ""
        )
    )
}
