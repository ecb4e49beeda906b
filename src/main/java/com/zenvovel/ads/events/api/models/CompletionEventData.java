/*
 * Carries the reward granted on completion as an event payload, which Gson serializes under
 * "reward". Two instances are equal when Intrinsics.areEqual holds for their rewards, and that
 * also treats two nulls as equal. hashCode returns 0 for a null reward, which keeps it consistent
 * with that rule.
 */
package com.zenvovel.ads.events.api.models;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import com.zenvovel.ads.rewarded.models.Reward;


public final class CompletionEventData implements EventData {
    @SerializedName("reward")
    private final Reward reward;

    public CompletionEventData(Reward reward) {
        super();
        this.reward = reward;
    }

    @Override
    public boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompletionEventData)) {
            return false;
        }
        CompletionEventData completionEventData = (CompletionEventData) obj;
        if (!Intrinsics.areEqual(this.reward, completionEventData.reward)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Reward reward = this.reward;
        if (reward == null) {
            return 0;
        }
        return reward.hashCode();
    }

    @Override
    public String toString() {
        return "CompletionEventData(reward=" + this.reward + ")";
    }
}
