package com.zenvovel.ads.config.api

import com.zenvovel.ads.api.requests.AdRequest

/** The body of the config request: the device's identifiers and sections. */
class ConfigRequest : AdRequest()
