/*
 * Reward callback whose body only passes reward and adInfo to Intrinsics.checkNotNullParameter;
 * source is not checked.
 */
package unnamed;

import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.rewarded.LevelPlayReward;

public abstract class RewardedEventHandler {
    public static void onRewarded(com.ironsource.db source, LevelPlayReward reward, LevelPlayAdInfo adInfo) {
        Intrinsics.checkNotNullParameter(reward, "reward");
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
    }
}
