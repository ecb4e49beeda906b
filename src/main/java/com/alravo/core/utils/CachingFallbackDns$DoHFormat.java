package com.alravo.core.utils;

/** How DNS-over-HTTPS messages are sent: RFC 8484 wire format. */
public enum CachingFallbackDns$DoHFormat {
    /**
     * There is only one format, so nothing here chooses between formats.
     */
    WIRE
}
