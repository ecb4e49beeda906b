package com.zenvovel.ads.network.models

/**
 * An unknown type is a null NetworkType, not a value of this enum.
 */
enum class NetworkType { BLUETOOTH, CELLULAR, ETHERNET, WIFI }
