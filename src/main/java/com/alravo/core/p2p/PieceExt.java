package com.alravo.core.p2p;

/** The trail of sources a piece came through, how often it waited, and the segment's hash. */
public final class PieceExt implements java.io.Serializable {
    public final String from;
    public final int incompletes;
    /**
     * Unlike the other fields it is not final, so the hash can be filled in after creation.
     */
    public String hash;

    public PieceExt(String from, int incompletes, String hash) {
        this.from = from;
        this.incompletes = incompletes;
        this.hash = hash;
    }
}
