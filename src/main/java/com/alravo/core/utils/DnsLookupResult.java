package com.alravo.core.utils;

/** The outcome of one DNS-over-HTTPS query. */
public abstract class DnsLookupResult {
}
