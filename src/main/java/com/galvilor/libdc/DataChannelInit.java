package com.galvilor.libdc;

public final class DataChannelInit {
    final Reliability mReliability;
    final boolean mNegotiated;
    final Short mId;
    final String mProtocol;

    public DataChannelInit(Reliability reliability, boolean negotiated, Short id, String protocol) {
        mReliability = reliability;
        mNegotiated = negotiated;
        mId = id;
        mProtocol = protocol;
    }

    public Short getId() {
        return mId;
    }

    public boolean getNegotiated() {
        return mNegotiated;
    }

    public String getProtocol() {
        return mProtocol;
    }

    public Reliability getReliability() {
        return mReliability;
    }

    @Override
    public String toString() {
        return "DataChannelInit{" +
                "mReliability=" + mReliability +
                ",mNegotiated=" + mNegotiated +
                ",mId=" + mId +
                ",mProtocol=" + mProtocol +
                "}";
    }
}
