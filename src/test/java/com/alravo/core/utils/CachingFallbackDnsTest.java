package com.alravo.core.utils;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.List;

import mockwebserver3.MockResponse;
import mockwebserver3.MockWebServer;
import okio.Buffer;

/** The shared client's DNS: a failing system resolver falls back to DNS-over-HTTPS. */
@RunWith(RobolectricTestRunner.class)
public class CachingFallbackDnsTest {
    private final MockWebServer doh = new MockWebServer();

    @After
    public void tearDown() {
        // The provider URL is static; it is cleared so it does not leak into other tests.
        CachingFallbackDns$DoHProvider.QUAD9.setUrl(null);
        doh.close();
    }

    @Test
    public void failingSystemResolverFallsBackToDohAndKeepsTheAnswer() throws Exception {
        doh.enqueue(new MockResponse.Builder().setHeader("Content-Type", "application/dns-message")
                .body(answer("cdn.example.com", 203, 0, 113, 7)).build());
        // the second (IPv6) query is answered with loopback, which the blacklist drops
        doh.enqueue(new MockResponse.Builder().setHeader("Content-Type", "application/dns-message")
                .body(answer("cdn.example.com", 127, 0, 0, 1)).build());
        doh.start();
        CachingFallbackDns$DoHProvider.QUAD9.setUrl(doh.url("/dns-query").toString());
        // The system resolver always fails, forcing the fallback.
        CachingFallbackDns dns = new CachingFallbackDns(new DnsConfig(
                hostname -> {
                    throw new UnknownHostException(hostname);
                },
                java.util.Arrays.asList(CachingFallbackDns$DoHProvider.CLOUDFLARE, CachingFallbackDns$DoHProvider.QUAD9),
                CachingFallbackDns$DoHFormat.WIRE, 600L, 5L, DnsConfig.INVALID_IPS, true));

        // Only the A answer is kept; INVALID_IPS drops the loopback answer to the second query.
        List<InetAddress> first = dns.lookup("cdn.example.com");
        assertEquals(Collections.singletonList(InetAddress.getByAddress(new byte[]{(byte) 203, 0, 113, 7})), first);
        // With the server closed, the second lookup can only come from the cache.
        doh.close();
        assertEquals(first, dns.lookup("cdn.example.com"));
    }

    /** A DNS response (RFC 1035 wire format) with one A record. */
    private static Buffer answer(String host, int a, int b, int c, int d) {
        Buffer buffer = new Buffer();
        // Header: id 0; flags 0x8180, a response with recursion desired and available and no
        // error; one question, one answer, no authority or extra records.
        buffer.writeShort(0).writeShort(0x8180).writeShort(1).writeShort(1).writeShort(0).writeShort(0);
        // Each label is written after its length, e.g. 3 then "cdn".
        for (String label : host.split("\\.")) {
            buffer.writeByte(label.length()).writeUtf8(label);
        }
        // A zero byte ends the name; then type 1 (A) and class 1 (IN).
        buffer.writeByte(0).writeShort(1).writeShort(1);
        // Name pointer 0xC00C points to offset 12, the question's name; then type A, class IN, a
        // TTL of 60 s and 4 data bytes.
        buffer.writeShort(0xC00C).writeShort(1).writeShort(1).writeInt(60).writeShort(4);
        buffer.writeByte(a).writeByte(b).writeByte(c).writeByte(d);
        return buffer;
    }
}
