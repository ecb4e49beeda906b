/*
 * Generic envelope of an API reply, which Gson fills from the JSON keys error, result and success.
 * Value equality, hashing and toString cover all three fields. The defaults-aware constructor,
 * which the no-argument one also uses, fills omitted fields with null, null and false.
 */
package com.zenvovel.ads.api.models;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Response<T> {
    @SerializedName("error")
    private final ResponseError error;
    @SerializedName("result")
    private final T result;
    @SerializedName("success")
    private final boolean success;

    public Response() {
        // Mask 7 sets all three bits, so error is null, result is null and success is false.
        this(null, null, false, 7, null);
    }

    public final ResponseError getError() {
        return error;
    }

    public final T getResult() {
        return result;
    }

    public final boolean getSuccess() {
        return success;
    }

    @Override
    public String toString() {
        return new StringBuilder("Response(error=").append(error).append(", result=")
                .append(result).append(", success=").append(success).append(')').toString();
    }

    public Response(ResponseError error, T result, boolean success) {
        this.error = error;
        this.result = result;
        this.success = success;
    }

    /** Defaults-aware constructor: each set bit in mask replaces the matching argument with its default. */
    public Response(ResponseError error, Object result, boolean success, int mask, DefaultConstructorMarker marker) {
        // Bit 1 is error, bit 2 is result and bit 4 is success; for example, mask 5 keeps only the
        // given result. The marker argument is not read.
        this((mask & 1) != 0 ? null : error, (T) ((mask & 2) != 0 ? null : result), (mask & 4) != 0 ? false : success);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Response)) {
            return false;
        }
        Response<?> other = (Response<?>) o;
        if (!Intrinsics.areEqual(error, other.error)) {
            return false;
        }
        if (!Intrinsics.areEqual(result, other.result)) {
            return false;
        }
        return success == other.success;
    }

    @Override
    public int hashCode() {
        ResponseError error = this.error;
        int hash = (error == null ? 0 : error.hashCode()) * 31;
        T result = this.result;
        // Fields are folded with the multiplier 31. A null field contributes 0, and success adds
        // 1231 for true or 1237 for false, matching Boolean.hashCode.
        return (hash + (result != null ? result.hashCode() : 0)) * 31 + (success ? 1231 : 1237);
    }
}
