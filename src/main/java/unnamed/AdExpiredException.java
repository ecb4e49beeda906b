/*
 * SDK error tagged AD_EXPIRED whose message is the caller's description.
 */
package unnamed;

import com.vungle.ads.internal.protos.Sdk$SDKError;

public final class AdExpiredException extends AdSdkError {
    public AdExpiredException(String description) {
        super(Sdk$SDKError.b.AD_EXPIRED, description, null);
        Intrinsics.h(description, "message");
    }
}
