package com.alravo.core.utils;

import java.io.IOException;
import java.util.regex.Pattern;

import unnamed.db4;
import unnamed.fb4;
import unnamed.kj2;
import unnamed.l64;
import unnamed.od4;
import unnamed.rh2;
import unnamed.sh2;

public final class DomainFailoverInterceptor implements sh2 {
    public final DomainRotator domainManager;

    public DomainFailoverInterceptor(DomainRotator domainManager) {
        this.domainManager = domainManager;
    }

    @Override
    public od4 intercept(rh2 chain) throws IOException {
        kj2.h(chain, "chain");
        fb4 originalRequest = ((l64) chain).e;
        IOException lastException;

        while (true) {
            try {
                String domain;
                synchronized (domainManager) {
                    domain = (String) domainManager.domains.get(domainManager.index);
                }
                String regex = "^(http|https|ws|wss)://[^/]+";
                String url = originalRequest.a.i;
                kj2.g(url, "toString(...)");
                String requestUrl = Pattern.compile(regex).matcher(url).replaceAll(domain);
                kj2.g(requestUrl, "replaceAll(...)");
                db4 builder = originalRequest.a();
                builder.h(requestUrl);
                originalRequest = new fb4(builder);

                return ((l64) chain).b(originalRequest);
            } catch (IOException e) {
                lastException = e;
                if (!domainManager.switchToNextDomain()) {
                    throw new IOException("All alternative domains are unreachable", lastException);
                }
            }
        }
    }
}
