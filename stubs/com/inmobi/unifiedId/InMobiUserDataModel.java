// Stand-in for the InMobi SDK's user data (not served by any registry).
package com.inmobi.unifiedId;

public class InMobiUserDataModel {
}
