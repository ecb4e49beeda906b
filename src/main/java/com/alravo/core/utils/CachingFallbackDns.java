package com.alravo.core.utils;

import com.alravo.core.logger.Logger2;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import okhttp3.Dns;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.dnsoverhttps.DnsOverHttps;

/**
 * DNS that asks the primary resolver first and, when it fails or gives only blacklisted
 * addresses, the DNS-over-HTTPS providers in turn. Answers are cached for cacheTtlSeconds; an
 * expired answer is still used when every resolver fails, and then, if allowed, the primary's
 * filtered answer.
 */
public final class CachingFallbackDns implements Dns {
    public final DnsConfig config;
    private final Lazy<OkHttpClient> dohClient;
    private final Lazy<ExecutorService> executor;
    /**
     * Fresh answers. Expired entries are skipped, not removed.
     */
    private final ConcurrentHashMap<CacheKey, CacheEntry> cache = new ConcurrentHashMap<>();
    /**
     * The last good answer per host, kept past its expiry for when every resolver fails.
     */
    private final ConcurrentHashMap<CacheKey, StaleCacheEntry> staleCache = new ConcurrentHashMap<>();

    public CachingFallbackDns(DnsConfig config) {
        this.config = config;
        this.dohClient = LazyKt.lazy(new CachingFallbackDns$dohClient$2(this));
        this.executor = LazyKt.lazy(CachingFallbackDns$executor$2.INSTANCE);
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        CacheKey key = new CacheKey(hostname);
        CacheEntry entry = cache.get(key);
        // An expired entry is reused only from staleCache, after all lookups have failed.
        if (entry != null && entry.expireTime > System.currentTimeMillis()) {
            return entry.addresses;
        }
        UnknownHostException failure = null;
        List<InetAddress> primary = null;
        try {
            // The raw answer is kept for the non-public fallback at the end.
            primary = config.primaryDns.lookup(hostname);
            List<InetAddress> addresses = filter(primary);
            // An empty list here means every address was blacklisted; DoH is tried next.
            if (!addresses.isEmpty()) {
                return remember(key, addresses);
            }
        } catch (UnknownHostException e) {
            failure = e;
        }
        // Providers are tried in list order and the first usable answer wins. Empty, filtered,
        // failed and cancelled results move on to the next.
        for (Object item : config.dohProviders) {
            // The list must hold DoHProvider values; anything else throws ClassCastException.
            DnsLookupResult result = queryProvider((CachingFallbackDns$DoHProvider) item, hostname);
            Logger2.debug("DoH " + hostname + ": " + result);
            if (result instanceof SuccessResult) {
                return remember(key, ((SuccessResult) result).result.addresses);
            }
        }
        StaleCacheEntry stale = staleCache.get(key);
        if (stale != null) {
            return stale.addresses;
        }
        // As a last resort, blacklisted addresses are returned only when this is allowed.
        if (config.allowNonPublicIpFallback && primary != null && !primary.isEmpty()) {
            return primary;
        }
        // The primary's own exception is rethrown when it threw one.
        throw failure != null ? failure : new UnknownHostException(hostname);
    }

    private DnsLookupResult queryProvider(CachingFallbackDns$DoHProvider provider, String hostname) {
        String url = provider.getUrl();
        // A provider with no endpoint is skipped without a request.
        if (url == null || url.isEmpty()) {
            return new EmptyResult(provider);
        }
        // A DnsOverHttps is built per query; the OkHttpClient is made once and shared.
        DnsOverHttps doh = new DnsOverHttps.Builder().client(dohClient.getValue())
                .url(HttpUrl.get(url)).includeIPv6(true).build();
        // Running on the executor lets timeoutSeconds bound the wait.
        Future<List<InetAddress>> future = executor.getValue().submit(() -> doh.lookup(hostname));
        try {
            List<InetAddress> all = future.get(config.timeoutSeconds, TimeUnit.SECONDS);
            List<InetAddress> kept = filter(all);
            if (all.isEmpty()) {
                return new EmptyResult(provider);
            }
            if (kept.isEmpty()) {
                // When every address is blacklisted there is no TTL, and the answer is never
                // cached.
                return new AllFiltered(provider, new DnsResult(all, null));
            }
            return new SuccessResult(provider, new DnsResult(kept, config.cacheTtlSeconds));
        } catch (InterruptedException e) {
            // cancel(true) interrupts the lookup, and the caller's interrupt status is restored.
            future.cancel(true);
            Thread.currentThread().interrupt();
            return new Cancelled(provider);
        } catch (Exception e) {
            future.cancel(true);
            return new FailureResult(provider, e);
        }
    }

    private List<InetAddress> filter(List<InetAddress> addresses) {
        List<InetAddress> kept = new ArrayList<>();
        for (InetAddress address : addresses) {
            if (!config.blacklistedIps.contains(address.getHostAddress())) {
                kept.add(address);
            }
        }
        return kept;
    }

    private List<InetAddress> remember(CacheKey key, List<InetAddress> addresses) {
        long now = System.currentTimeMillis();
        // E.g. a TTL of 300 s makes the entry valid until now + 300000 ms.
        cache.put(key, new CacheEntry(addresses, now + config.cacheTtlSeconds * 1000));
        // The stale copy never expires; each success replaces it.
        staleCache.put(key, new StaleCacheEntry(addresses, now));
        return addresses;
    }
}
