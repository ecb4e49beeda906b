/*
 * An SDK error built from a reason and a message, both checked non-null after the base constructor
 * runs, with no cause.
 */
package unnamed;

import com.vungle.ads.internal.protos.Sdk;

public final class SdkErrorException extends SdkErrorBase {
   public SdkErrorException(Sdk.SDKError.Reason reason, String msg) {
      super(reason, msg, null);
      Checks.checkNotNullParam(reason, "reason");
      Checks.checkNotNullParam(msg, "msg");
   }
}
