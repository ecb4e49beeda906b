/*
 * Mutable holder for four play-completion counters, with equals, hashCode and toString based on
 * all four. Two instances are equal exactly when every counter matches.
 */
package unnamed;

public final class ImpressionCounter {
    public int onVideoCompletedPlayCount;
    public int onRewardedVideoCompletedPlayCount;
    public int impressionNotifyDidCompleteAdPlayCount;
    public int impressionSendVideoCompleteRequestPlayCount;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImpressionCounter)) {
            return false;
        }
        ImpressionCounter other2 = (ImpressionCounter) other;
        if (this.onVideoCompletedPlayCount != other2.onVideoCompletedPlayCount) {
            return false;
        }
        if (this.onRewardedVideoCompletedPlayCount != other2.onRewardedVideoCompletedPlayCount) {
            return false;
        }
        if (this.impressionNotifyDidCompleteAdPlayCount != other2.impressionNotifyDidCompleteAdPlayCount) {
            return false;
        }
        if (this.impressionSendVideoCompleteRequestPlayCount != other2.impressionSendVideoCompleteRequestPlayCount) {
            return false;
        }
        return true;
    }

    /**
     * Folds the counters in declaration order with multiplier 31. For counts 1, 2, 3, 4 it gives
     * ((1*31+2)*31+3)*31+4 = 31810. Because the fields are public and mutable, changing one after
     * the object has been placed in a hashed collection changes its hash.
     */
    @Override
    public final int hashCode() {
        return (((((this.onVideoCompletedPlayCount * 31) + this.onRewardedVideoCompletedPlayCount) * 31) + this.impressionNotifyDidCompleteAdPlayCount) * 31) + this.impressionSendVideoCompleteRequestPlayCount;
    }

    /**
     * Renders as ImpressionCounter(name=value, ...) with the four fields in declaration order.
     */
    @Override
    public final String toString() {
        int i = this.onVideoCompletedPlayCount;
        int i2 = this.onRewardedVideoCompletedPlayCount;
        int i3 = this.impressionNotifyDidCompleteAdPlayCount;
        int i4 = this.impressionSendVideoCompleteRequestPlayCount;
        return new StringBuilder("ImpressionCounter(onVideoCompletedPlayCount=").append(i).append(", onRewardedVideoCompletedPlayCount=").append(i2).append(", impressionNotifyDidCompleteAdPlayCount=").append(i3).append(", impressionSendVideoCompleteRequestPlayCount=").append(i4).append(")").toString();
    }
}
