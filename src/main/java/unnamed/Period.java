/*
 * Holds one period's identity, window index, timing and ad schedule, with equality and hashing
 * over all seven fields. set overwrites every field at once, so an instance can be reused.
 * adPlaybackState starts as AdSchedule.EMPTY, so the ad queries work before the first set. The
 * lookups read groups from that schedule and compare positions against a group time of 0. Which
 * group they pick therefore turns on the sign of the position.
 */
package unnamed;

import j$.util.Objects;

public final class Period {
    public Object uid;
    public Object tag;
    public int windowIndex;
    public long durationUs;
    public long defaultPositionUs;
    public boolean isPlaceholder;
    public AdSchedule adPlaybackState = AdSchedule.EMPTY;

    static {
        AndroidVersion.keyOf(0);
        AndroidVersion.keyOf(1);
        AndroidVersion.keyOf(2);
        AndroidVersion.keyOf(3);
        AndroidVersion.keyOf(4);
    }

    public Period() {
    }

    /**
     * Returns one ad's stored duration when its group's count is known; a count of -1 yields the
     * sentinel -9223372036854775807L. An index outside durationsUs throws
     * ArrayIndexOutOfBoundsException.
     */
    public final long getAdDurationUs(int adGroupIndex, int adIndexInAdGroup) {
        AdGroup adGroup = this.adPlaybackState.getGroup(adGroupIndex);
        if (adGroup.count != -1) {
            return adGroup.durationsUs[adIndexInAdGroup];
        }

        return -9223372036854775807L;
    }

    public final int getAdGroupIndexAfterPositionUs(long positionUs) {

        AdSchedule adPlaybackState = this.adPlaybackState;
        long durationUs = this.durationUs;
        int adGroupCount = adPlaybackState.groupCount;
        // Long.MIN_VALUE, or a position at or past a known duration, gives -1. A durationUs of
        // -9223372036854775807L counts as unknown and sets no limit.
        if (positionUs != Long.MIN_VALUE && (durationUs == -9223372036854775807L || positionUs < durationUs)) {
            int i;
            for(i = 0; i < adGroupCount; ++i) {
                AdGroup ag = adPlaybackState.getGroup(i);
                // These getClass calls only check that getGroup returned a group, throwing
                // NullPointerException if not.
                ag.getClass();
                this.adPlaybackState.getGroup(i).getClass();
                // A group is picked only for a negative position, and only if its count is unknown
                // or nextIndexAfter(-1) finds an ad before count. Example: positionUs -5 with
                // group 0 at count -1 stops the loop at i = 0, and 0 is returned.
                if (0L > positionUs) {
                    AdGroup adGroup = adPlaybackState.getGroup(i);
                    if (adGroup.count == -1 || adGroup.nextIndexAfter(-1) < adGroup.count) {
                        break;
                    }
                }
            }

            if (i < adGroupCount) {
                if (durationUs != -9223372036854775807L) {
                    adPlaybackState.getGroup(i).getClass();
                    // If durationUs is known and negative, the group found is rejected with -1.
                    if (0L > durationUs) {
                        return -1;
                    }
                }

                return i;
            } else {
                return -1;
            }
        } else {
            return -1;
        }
    }

    public final int getAdGroupIndexForPositionUs(long positionUs) {
        AdSchedule adPlaybackState = this.adPlaybackState;
        int adGroupCount = adPlaybackState.groupCount;
        int index = adGroupCount - 1;
        if (index == adGroupCount - 1) {
            adPlaybackState.getGroup(index).getClass();
        }

        // The scan starts from the last group and stops at the first index where positionUs is at
        // least 0, so a non-negative position selects the last group. A negative one runs index
        // down to -1, and Long.MIN_VALUE skips the scan, leaving the last index.
        for(; index >= 0 && positionUs != Long.MIN_VALUE; --index) {
            adPlaybackState.getGroup(index).getClass();
            if (positionUs >= 0L) {
                break;
            }
        }

        if (index >= 0) {
            AdGroup adGroup = adPlaybackState.getGroup(index);
            int count = adGroup.count;
            // With a known count, the group qualifies only if some ad has state 0 or 1, otherwise
            // -1; with count -1 the index is returned as is. Example: three groups, positionUs
            // 1000, group 2 with states {2, 0} returns 2.
            if (count != -1) {
                for(int adIndex = 0; adIndex < count; ++adIndex) {
                    int state = adGroup.states[adIndex];
                    if (state == 0 || state == 1) {
                        return index;
                    }
                }

                return -1;
            }

            return index;
        }

        return -1;
    }

    public final long getAdGroupTimeUs(int adGroupIndex) {
        this.adPlaybackState.getGroup(adGroupIndex).getClass();
        return 0L;
    }

    public final int getFirstAdIndexToPlay(int adGroupIndex) {
        AdGroup adGroup = this.adPlaybackState.getGroup(adGroupIndex);
        // The first ad to play is whatever nextIndexAfter(-1) finds in that group.
        return adGroup.nextIndexAfter(-1);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // Equality requires the exact Period class, and j$.util.Objects.equals treats two
            // nulls as equal.
            if (other != null && Period.class.equals(other.getClass())) {
                Period period = (Period) other;
                if (Objects.equals(this.uid, period.uid) && Objects.equals(this.tag, period.tag)
                        && this.windowIndex == period.windowIndex && this.durationUs == period.durationUs
                        && this.defaultPositionUs == period.defaultPositionUs
                        && this.isPlaceholder == period.isPlaceholder
                        && Objects.equals(this.adPlaybackState, period.adPlaybackState)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final boolean hasPlayedAdGroup(int adGroupIndex) {
        AdSchedule schedule = this.adPlaybackState;
        int groupCount = schedule.groupCount;
        if (adGroupIndex == groupCount - 1) {
            adGroupIndex = groupCount - 1;
            if (adGroupIndex == groupCount - 1) {
                schedule.getGroup(adGroupIndex).getClass();
            }
        }

        return false;
    }

    public final boolean isServerSideInsertedAdGroup(int adGroupIndex) {
        this.adPlaybackState.getGroup(adGroupIndex).getClass();
        return false;
    }

    public final void set(Object uid, Object tag, int windowIndex, long durationUs, long positionInWindowUs, AdSchedule adPlaybackState, boolean isPlaceholder) {
        this.uid = uid;
        this.tag = tag;
        this.windowIndex = windowIndex;
        this.durationUs = durationUs;
        this.defaultPositionUs = positionInWindowUs;
        this.adPlaybackState = adPlaybackState;
        this.isPlaceholder = isPlaceholder;
    }

    @Override
    public final int hashCode() {
        Object uid = this.uid;
        // 217 is 31 × 7, the seed. Each long is folded to an int by XORing its upper and lower 32
        // bits, and the schedule's hash is added last without a further multiply.
        int result = (217 + (uid == null ? 0 : uid.hashCode())) * 31;
        Object tag = this.tag;
        result = ((result + (tag != null ? tag.hashCode() : 0)) * 31 + this.windowIndex) * 31;
        long durationUs = this.durationUs;
        long defaultPositionUs = this.defaultPositionUs;
        result = (((result + (int) (durationUs ^ durationUs >>> 32)) * 31
                + (int) (defaultPositionUs ^ defaultPositionUs >>> 32)) * 31 + (this.isPlaceholder ? 1 : 0)) * 31;
        return this.adPlaybackState.hashCode() + result;
    }
}
