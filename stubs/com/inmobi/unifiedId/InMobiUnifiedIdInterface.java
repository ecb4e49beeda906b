// Stand-in for the InMobi SDK's unified id callback (not served by any registry).
package com.inmobi.unifiedId;

public interface InMobiUnifiedIdInterface {

    void onFetchCompleted(Object ids, Error error);
}
