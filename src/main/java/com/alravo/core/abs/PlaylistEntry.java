/*
 * Immutable pair of a numeric sequence value and a non-null string payload; the constructor's
 * timestamp argument is stored as seq.
 */
package com.alravo.core.abs;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class PlaylistEntry {

    public final long seq;

    @NotNull
    public final String data;

    public PlaylistEntry(long timestamp, @NotNull String data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.seq = timestamp;
        this.data = data;
    }
}
