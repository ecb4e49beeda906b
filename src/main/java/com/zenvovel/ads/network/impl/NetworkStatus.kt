/*
 * Queries about the current network: whether it uses VPN transport, its type, and whether it is
 * connected, each answered as a nullable value.
 */
package com.zenvovel.ads.network.impl

import com.zenvovel.ads.network.models.NetworkType

interface NetworkStatus {
    fun hasVpnTransport(): Boolean?
    fun getType(): NetworkType?
    fun isConnected(): Boolean?
}
