// Stand-in for the InMobi SDK's unified id service (not served by any registry): it pushes no
// user data and has no ids to give.
package com.inmobi.unifiedId;

public class InMobiUnifiedIdService {

    public static InMobiUserDataModel userData;

    public static void a(InMobiUserDataModel data) {
        userData = data;
    }

    public static void b(InMobiUnifiedIdInterface callback) {
        callback.onFetchCompleted(null, new Error("no unified ids"));
    }
}
