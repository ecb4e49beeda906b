package com.galvilor.libdc;

public final class Reliability {
    final ReliabilityType mType;
    final boolean mUnordered;
    final long mRexmitMs;

    public Reliability(ReliabilityType type, boolean unordered, long rexmitMS) {
        mType = type;
        mUnordered = unordered;
        mRexmitMs = rexmitMS;
    }

    public long getRexmitMs() {
        return mRexmitMs;
    }

    public ReliabilityType getType() {
        return mType;
    }

    public boolean getUnordered() {
        return mUnordered;
    }

    @Override
    public String toString() {
        return "Reliability{" +
                "mType=" + mType +
                ",mUnordered=" + mUnordered +
                ",mRexmitMs=" + mRexmitMs +
                "}";
    }
}
