package com.alravo.core.utils;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import kotlin.jvm.functions.Function0;

/**
 * Lenient JSON readers. Missing or unconvertible values fall back to false, 0, 0L or null instead
 * of throwing.
 */
public abstract class JsonAccessorsKt {

    public static final boolean getBoolean(JsonObject jsonObject, String key) {
        Intrinsics.checkNotNullParameter(jsonObject, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        return (Boolean) runOrDefault(false, new GsonKtxKt$asBoolean$1(jsonObject.get(key)));
    }

    public static final int getInt(JsonObject jsonObject, String key) {
        Intrinsics.checkNotNullParameter(jsonObject, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        return ((Number) runOrDefault(0, new GsonKtxKt$asInt$1(jsonObject.get(key)))).intValue();
    }

    public static final JsonArray getArray(JsonObject jsonObject, String key) {
        Intrinsics.checkNotNullParameter(jsonObject, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        // A member that exists but is not an array, or a missing key, returns a new empty array.
        JsonArray asJsonArray = jsonObject.get(key) instanceof JsonArray ? (JsonArray) jsonObject.get(key) : null;
        return asJsonArray == null ? new JsonArray() : asJsonArray;
    }

    public static final JsonObject getObject(JsonObject jsonObject, String key) {
        Intrinsics.checkNotNullParameter(jsonObject, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        // A member that exists but is not an object, or a missing key, returns a new empty object.
        JsonObject asJsonObject = jsonObject.get(key) instanceof JsonObject ? (JsonObject) jsonObject.get(key) : null;
        return asJsonObject == null ? new JsonObject() : asJsonObject;
    }

    public static final long getLong(JsonObject jsonObject, String key) {
        Intrinsics.checkNotNullParameter(jsonObject, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        return ((Number) runOrDefault(0L, new GsonKtxKt$asLong$1(jsonObject.get(key)))).longValue();
    }

    public static final String getString(JsonObject jsonObject, String key) {
        Intrinsics.checkNotNullParameter(jsonObject, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        return (String) runOrDefault(null, new GsonKtxKt$asString$1(jsonObject.get(key)));
    }

    /**
     * Returns null if serialization throws.
     */
    public static final String toJson(Object obj) {
        Gson gson = GsonUtils.gson;
        try {
            return gson.toJson(obj);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns obj when the provider yields null or throws. The exception is printed rather than
     * propagated.
     */
    public static final Object runOrDefault(Object obj, final Function0 provider) {
        Intrinsics.checkNotNullParameter(provider, "action");
        try {
            Object invoke = provider.invoke();
            return invoke == null ? obj : invoke;
        } catch (Exception e) {
            e.printStackTrace();
            return obj;
        }
    }

}
