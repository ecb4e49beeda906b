package unnamed;

import com.vungle.ads.internal.protos.Sdk$SDKError;

public final class AssetDownloadException extends AdException {
    public AssetDownloadException(String str, Integer num, String str2, int i2, DefaultsMarker marker) {
        this(str, (i2 & 2) != 0 ? null : num, (i2 & 4) != 0 ? null : str2);
    }

    public AssetDownloadException(String str, Integer num, String str2) {
        super(Sdk$SDKError.b.ASSET_FAILED_STATUS_CODE, "Asset fail to download: " + str + ", Error code:" + num + ", Error message: " + str2, null);
        Intrinsics.checkNotNullParameter(str, "url");
    }
}
