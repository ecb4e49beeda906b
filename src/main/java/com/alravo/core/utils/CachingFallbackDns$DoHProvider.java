package com.alravo.core.utils;

/**
 * A DNS-over-HTTPS resolver. Its endpoint is a setting (setUrl); one without an endpoint is
 * skipped.
 */
public enum CachingFallbackDns$DoHProvider {
    CLOUDFLARE, ALIBABA, QUAD9, OPENDNS, NEXTDNS;

    /**
     * Each enum constant exists once in the process, so setting it affects every
     * CachingFallbackDns.
     */
    private volatile String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
