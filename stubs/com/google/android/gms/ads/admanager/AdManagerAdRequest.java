// Stand-in for Google Mobile Ads' Ad Manager ad request (play-services-ads is not served at a
// usable version): a plain value holding its custom targeting and request agent.
package com.google.android.gms.ads.admanager;

import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;

public class AdManagerAdRequest extends AdRequest {

    private final Bundle customTargeting;
    private final String requestAgent;

    AdManagerAdRequest(Bundle customTargeting, String requestAgent) {
        this.customTargeting = customTargeting;
        this.requestAgent = requestAgent;
    }

    public Bundle getCustomTargeting() {
        return customTargeting;
    }

    public String getRequestAgent() {
        return requestAgent;
    }

    public static class Builder extends AdRequest.Builder {

        private final Bundle customTargeting = new Bundle();
        private String requestAgent;

        public Builder addCustomTargeting(String key, String value) {
            customTargeting.putString(key, value);
            return this;
        }

        public Builder setRequestAgent(String requestAgent) {
            this.requestAgent = requestAgent;
            return this;
        }

        @Override
        public AdManagerAdRequest build() {
            return new AdManagerAdRequest(customTargeting, requestAgent);
        }
    }
}
