// Stand-in for the app information of the ad SDK behind OmidSession's variant 4 (the SDK is not
// served and not in this copy).
package unnamed;

public class AppInfo {
}
