package com.alravo.core.utils;

import java.util.List;
import java.util.Set;

import okhttp3.Dns;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.SetsKt;

/**
 * Resolver settings. Some flags are fixed rather than stored: tryPrimaryFirst is true,
 * enableLogging is false, filterPrivateIps is false and useStaleCacheOnFailure is true.
 */
public final class DnsConfig {

    // Loopback, unspecified and broadcast addresses
    public static final Set INVALID_IPS = SetsKt.setOf(new String[]{"127.0.0.1", "0.0.0.0", "255.255.255.255", "::1", "::"});
    
    public final Dns primaryDns;
    
    public final List dohProviders;
    
    public final CachingFallbackDns$DoHFormat dohFormat;
    
    public final long cacheTtlSeconds;
    
    public final long timeoutSeconds;
    
    public final Set blacklistedIps;
    
    public final boolean allowNonPublicIpFallback;

    public DnsConfig(Dns primaryDns, List dohProviders, CachingFallbackDns$DoHFormat dohFormat, long cacheTtlSeconds, long timeoutSeconds, Set blacklistedIps, boolean allowNonPublicIpFallback) {
        Intrinsics.checkNotNullParameter(primaryDns, "primaryDns");
        Intrinsics.checkNotNullParameter(dohProviders, "dohProviders");
        Intrinsics.checkNotNullParameter(dohFormat, "dohFormat");
        Intrinsics.checkNotNullParameter(blacklistedIps, "blacklistedIps");
        this.primaryDns = primaryDns;
        this.dohProviders = dohProviders;
        this.dohFormat = dohFormat;
        this.cacheTtlSeconds = cacheTtlSeconds;
        this.timeoutSeconds = timeoutSeconds;
        this.blacklistedIps = blacklistedIps;
        this.allowNonPublicIpFallback = allowNonPublicIpFallback;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DnsConfig)) {
            return false;
        }
        DnsConfig dnsConfig2 = (DnsConfig) obj;
        if (!Intrinsics.areEqual(this.primaryDns, dnsConfig2.primaryDns)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dohProviders, dnsConfig2.dohProviders)) {
            return false;
        }
        if (this.dohFormat != dnsConfig2.dohFormat || this.cacheTtlSeconds != dnsConfig2.cacheTtlSeconds) {
            return false;
        }
        if (this.timeoutSeconds != dnsConfig2.timeoutSeconds || !Intrinsics.areEqual(this.blacklistedIps, dnsConfig2.blacklistedIps)) {
            return false;
        }
        return this.allowNonPublicIpFallback == dnsConfig2.allowNonPublicIpFallback;
    }

    // Fixed flags hash as constants: tryPrimaryFirst=true, enableLogging=false,
    // filterPrivateIps=false, useStaleCacheOnFailure=true
    @Override
    public final int hashCode() {
        int hashCode = (this.primaryDns.hashCode() * 31 + this.dohProviders.hashCode()) * 31;
        hashCode = (this.dohFormat.hashCode() + hashCode) * 31;
        // 1231 and 1237 are Boolean.hashCode of true and false. They stand in for the fixed flags,
        // in the order they appear in toString.
        hashCode = (hashCode + 1231) * 31;
        long j = this.cacheTtlSeconds;
        hashCode = (hashCode + (int) (j ^ (j >>> 32))) * 31;
        long j2 = this.timeoutSeconds;
        // These two constants are enableLogging (false) and filterPrivateIps (false), added in
        // that order.
        hashCode = ((hashCode + (int) (j2 ^ (j2 >>> 32))) * 31 + 1237) * 31 + 1237;
        // The trailing 1231 is useStaleCacheOnFailure (true).
        hashCode = (hashCode * 31 + this.blacklistedIps.hashCode()) * 31 + 1231;
        hashCode = hashCode * 31;
        return hashCode + (!this.allowNonPublicIpFallback ? 1237 : 1231);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Config(primaryDns=");
        sb.append(this.primaryDns);
        sb.append(", dohProviders=");
        sb.append(this.dohProviders);
        sb.append(", dohFormat=");
        sb.append(this.dohFormat);
        sb.append(", tryPrimaryFirst=");
        sb.append(true);
        sb.append(", cacheTtlSeconds=");
        sb.append(this.cacheTtlSeconds);
        sb.append(", timeoutSeconds=");
        sb.append(this.timeoutSeconds);
        sb.append(", enableLogging=");
        sb.append(false);
        sb.append(", filterPrivateIps=");
        sb.append(false);
        sb.append(", blacklistedIps=");
        sb.append(this.blacklistedIps);
        sb.append(", useStaleCacheOnFailure=");
        sb.append(true);
        sb.append(", allowNonPublicIpFallback=");
        sb.append(this.allowNonPublicIpFallback);
        sb.append(')');
        return sb.toString();
    }

   
}
