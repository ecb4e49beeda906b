package com.zenvovel.ads.models

/** Named string values handed to a network adapter or sent with an event. */
class Extras(values: Map<String, String> = emptyMap()) : HashMap<String, String>(values)
