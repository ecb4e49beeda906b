/*
 * Error part of an API reply, holding a code and a description that Gson reads from the keys of
 * the same names. Either field may be null. Equality, hashing and toString cover both fields, and
 * two nulls count as equal.
 */
package com.zenvovel.ads.api.models;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ResponseError {
    @SerializedName("code")
    private final String code;
    @SerializedName("description")
    private final String description;

    public ResponseError() {
        // Mask 3 sets both bits, so both fields start as null.
        this(null, null, 3, null);
    }

    public final String getCode() {
        return code;
    }

    public final String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return new StringBuilder("ResponseError(code=").append(code).append(", description=").append(description).append(')').toString();
    }

    public ResponseError(String code, String description) {
        this.code = code;
        this.description = description;
    }

    /** Defaults-aware constructor: each set bit in mask replaces the matching argument with null. */
    public ResponseError(String code, String description, int mask, DefaultConstructorMarker marker) {
        // Bit 1 replaces code and bit 2 replaces description; for example, mask 2 keeps the code
        // and nulls the description.
        this((mask & 1) != 0 ? null : code, (mask & 2) != 0 ? null : description);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ResponseError)) {
            return false;
        }
        ResponseError other = (ResponseError) o;
        if (!Intrinsics.areEqual(code, other.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(description, other.description)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String code = this.code;
        int hash = (code == null ? 0 : code.hashCode()) * 31;
        String description = this.description;
        // For example, both fields null gives 0 * 31 + 0 = 0, and a code alone gives
        // code.hashCode() * 31.
        return hash + (description != null ? description.hashCode() : 0);
    }
}
