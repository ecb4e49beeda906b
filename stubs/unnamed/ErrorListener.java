// Stand-in for the Vungle SDK's error listener (Vungle is not served).
package unnamed;

import com.vungle.ads.internal.protos.Sdk$SDKError;

public interface ErrorListener {

    void onError(Sdk$SDKError.b reason, String message);
}
