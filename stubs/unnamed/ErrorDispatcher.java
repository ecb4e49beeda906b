// Stand-in for the Vungle SDK's error dispatch (Vungle is not served): hands the error to the listener.
package unnamed;

import com.vungle.ads.internal.protos.Sdk$SDKError;

public final class ErrorDispatcher {

    public static void dispatchError(Sdk$SDKError.b reason, String message, ErrorListener listener) {
        if (listener != null) {
            listener.onError(reason, message);
        }
    }
}
