/*
 * Holds one peer from the tracker. Gson maps intermediator by its field name because it has no
 * annotation.
 */
package com.alravo.core.tracking

import com.google.gson.annotations.SerializedName as JsonName

data class Peer(
    @JsonName("id")
    val id: String? = null,
    var intermediator: String? = null,
    @JsonName("asn")
    val asn: String? = null,
    @JsonName("country")
    val country: String? = null,
)
