package com.zenvovel.ads.identifier

/**
 * Tags which source an Identifier came from.
 */
enum class IdentifierType { AMAZON, GOOGLE, GOOGLE_APP_SET }
