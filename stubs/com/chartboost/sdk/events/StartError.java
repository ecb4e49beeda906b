// Stand-in for the Chartboost SDK's com.chartboost.sdk.events.StartError (not served by the registry):
// only the member the code uses, its error code type.
package com.chartboost.sdk.events;

public final class StartError {

    /**
     * This enum has no constants here, while the Chartboost SDK's Code lists its start errors.
     */
    public enum Code {
    }
}
