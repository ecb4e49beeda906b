// Stand-in for the analytics of the ad SDK behind OmidSession's variant 4 (the SDK is not served
// and not in this copy).
package unnamed;

public class Analytics {
}
