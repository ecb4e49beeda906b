package unnamed;

public final class PeriodInfo implements Bundleable2 {
    static {
        int unused = TimeMath.VERSION;
    }

    public static final String KEY_PERIOD_INDEX = Integer.toString(0, 36);
    public static final String KEY_WINDOW_INDEX = Integer.toString(1, 36);
    public static final String KEY_DURATION_US = Integer.toString(2, 36);
    public static final String KEY_POSITION_US = Integer.toString(3, 36);
    public static final String KEY_AD_PLAYBACK_STATE = Integer.toString(4, 36);
    
    public long durationUs;
    public Object periodUid;
    public long positionInWindowUs;
    public boolean isPlaceholder;
    public AdPlaybackState adPlaybackState;
    public Object windowUid;
    public int windowIndex;

    public PeriodInfo() {
        this.adPlaybackState = AdPlaybackState.EMPTY;
    }

    public final void setAll(Object periodUid, Object windowUid, int windowIndex, long durationUs, long positionInWindowUs, AdPlaybackState adPlaybackState, boolean isPlaceholder) {
        this.periodUid = periodUid;
        this.windowUid = windowUid;
        this.windowIndex = windowIndex;
        this.durationUs = durationUs;
        this.positionInWindowUs = positionInWindowUs;
        this.adPlaybackState = adPlaybackState;
        this.isPlaceholder = isPlaceholder;
    }

    public final long getAdDurationUs(int adGroupIndex, int adIndexInAdGroup) {
        AdGroup adGroup = this.adPlaybackState.getAdGroup(adGroupIndex);
        if (adGroup.count != -1) {
            return adGroup.durationsUs[adIndexInAdGroup];
        }
        return -9223372036854775807L;
    }

    public final int getAdCountInAdGroup(int adGroupIndex) {
        return this.adPlaybackState.getAdGroup(adGroupIndex).count;
    }

    public final int getAdState(int adGroupIndex, int adIndexInAdGroup) {
        AdGroup adGroup = this.adPlaybackState.getAdGroup(adGroupIndex);
        if (adGroup.count == -1) {
            return 0;
        }
        return adGroup.states[adIndexInAdGroup];
    }

    public final int getAdGroupIndexForPositionUs(long positionUs) {
        AdPlaybackState adPlaybackState = this.adPlaybackState;
        long durationUs = this.durationUs;
        int adGroupCount = adPlaybackState.adGroupCount;

        int adGroupIndex = adGroupCount - 1;
        while (adGroupIndex >= 0) {
            if (positionUs == Long.MIN_VALUE) {
                break;
            }
            AdGroup adGroup = adPlaybackState.getAdGroup(adGroupIndex);
            long adGroupTimeUs = adGroup.timeUs;
            // A group time of Long.MIN_VALUE is checked against the period duration instead
            if (adGroupTimeUs == Long.MIN_VALUE ?
                (durationUs == -9223372036854775807L) || (positionUs < durationUs) :
                positionUs < adGroupTimeUs) {
                adGroupIndex--;
            } else {
                break;
            }
        }

        if (adGroupIndex >= 0) {
            AdGroup adGroup = adPlaybackState.getAdGroup(adGroupIndex);
            int count = adGroup.count;
            if (count == -1) {
                return adGroupIndex;
            } else {
                int unplayedAdIndex = 0;
                while (unplayedAdIndex < count) {
                    int state = adGroup.states[unplayedAdIndex];
                    if (state == 0 || state == 1) {
                        return adGroupIndex;
                    } else {
                        unplayedAdIndex++;
                    }
                }
                return -1;
            }
        }
        return -1;
    }

    public final int getAdGroupIndexAfterPositionUs(long positionUs) {
        AdPlaybackState adPlaybackState = this.adPlaybackState;
        long durationUs = this.durationUs;
        int adGroupCount = adPlaybackState.adGroupCount;

        if (positionUs != Long.MIN_VALUE && (durationUs == -9223372036854775807L || positionUs < durationUs)) {
            int adGroupIndex = adPlaybackState.removedAdGroupCount;
            while (adGroupIndex < adGroupCount) {
                if (adPlaybackState.getAdGroup(adGroupIndex).timeUs == Long.MIN_VALUE || adPlaybackState.getAdGroup(adGroupIndex).timeUs > positionUs) {
                    AdGroup adGroup = adPlaybackState.getAdGroup(adGroupIndex);
                    int count = adGroup.count;
                    if (count == -1 /* Unknown ad count */ || adGroup.getFirstAdIndexToPlay(-1) < count /* Ads still to play */) {
                        break;
                    }
                }
                adGroupIndex++;
            }
            return adGroupIndex < adGroupCount ? adGroupIndex : -1;
        }
        return -1;
    }

    public final boolean isAdGroupServerSide(int adGroupIndex) {
        return this.adPlaybackState.getAdGroup(adGroupIndex).isServerSide;
    }

    @Override
    public final boolean equals(Object bundle) {
        if (this == bundle) {
            return true;
        }
        if (bundle == null || PeriodInfo.class != bundle.getClass()) {
            return false;
        }
        PeriodInfo periodInfo = (PeriodInfo) bundle;
        return TimeMath.areEqual(this.periodUid, periodInfo.periodUid)
            && TimeMath.areEqual(this.windowUid, periodInfo.windowUid)
            && this.windowIndex == periodInfo.windowIndex
            && this.durationUs == periodInfo.durationUs
            && this.positionInWindowUs == periodInfo.positionInWindowUs
            && this.isPlaceholder == periodInfo.isPlaceholder
            && TimeMath.areEqual(this.adPlaybackState, periodInfo.adPlaybackState);
    }

    @Override
    public final int hashCode() {
        Object obj = this.periodUid;
        int hashCodeObj = 0;
        int hashCode = 217 + (obj == null ? 0 : obj.hashCode());
        Object obj2 = this.windowUid;
        if (obj2 != null) {
            hashCodeObj = obj2.hashCode();
        }
        int some = (((((((hashCode * 31) + hashCodeObj) * 31) + this.windowIndex) * 31) + ((int) (this.durationUs ^ (this.durationUs >>> 32)))) * 31) + ((int) (this.positionInWindowUs ^ (this.positionInWindowUs >>> 32)));
        return ((((some * 31) + (this.isPlaceholder ? 1 : 0)) * 31) + this.adPlaybackState.hashCode());
    }
}
