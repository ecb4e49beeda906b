// Stand-in for Pangle's video cache limits (Pangle is not served): how many files each directory keeps.
package unnamed;

public final class CacheLimits {

    public static int rewardFullLimit = 10;
    public static int splashLimit = 10;
    public static int brandLimit = 10;
    public static int defaultLimit = 10;
}
