// Stand-in for IronSource's error type (the IronSource/LevelPlay SDK is not served).
package com.ironsource.mediationsdk.logger;

public class IronSourceError {

    public final int code;
    public final String message;

    public IronSourceError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getErrorCode() {
        return code;
    }

    public String getErrorMessage() {
        return message;
    }
}
