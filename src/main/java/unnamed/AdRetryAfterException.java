/*
 * SDK error tagged AD_RESPONSE_RETRY_AFTER, always built with the same fixed server-busy message.
 */
package unnamed;

import com.vungle.ads.internal.protos.Sdk$SDKError;

public final class AdRetryAfterException extends AdSdkError {
    public AdRetryAfterException() {
        super(Sdk$SDKError.b.AD_RESPONSE_RETRY_AFTER, "Ads retry-after: Server is busy", null);
    }
}
