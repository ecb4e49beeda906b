/*
 * Signals an asset request failure by passing the ASSET_REQUEST_ERROR code and message to
 * SdkErrorException, with null as the third argument.
 */
package unnamed;

import com.vungle.ads.internal.protos.Sdk$SDKError;

public final class AssetRequestException extends SdkErrorException {
    public AssetRequestException(String msg) {
        super(Sdk$SDKError.b.ASSET_REQUEST_ERROR, msg, null);
    }
}
