// Stand-in for the InMobi ads SDK's ad meta info (not served by any registry).
package com.inmobi.ads;

public class AdMetaInfo {
}
