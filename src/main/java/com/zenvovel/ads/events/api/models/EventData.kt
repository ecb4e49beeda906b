package com.zenvovel.ads.events.api.models

/** The payload of an event request. */
interface EventData
