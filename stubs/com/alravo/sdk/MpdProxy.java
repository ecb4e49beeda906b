// Minimal shape of the P2P SDK's DASH proxy, only so EventRunnable kind 6 compiles; another
// helper writes the real MpdProxy, which replaces this file.
package com.alravo.sdk;

import com.alravo.core.abs.mpd.manifest.c;

public class MpdProxy {

    public static class HttpServer {

        public static void b(c manifest, MpdProxy proxy) {
            manifest.proxy = proxy;
        }
    }
}
