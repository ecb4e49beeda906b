/*
 * Static helpers around one shared Gson instance. fromJson parses a JSON string into the given
 * class and returns null instead of throwing; fromJsonArray converts each element of a JsonArray
 * into the given class, keeping order and count.
 */
package com.alravo.core.utils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

public abstract class GsonUtils {
    public static final Gson gson = new Gson();

    public static Object fromJson(String json, Class cls) {
        Intrinsics.checkNotNullParameter(cls, "clazz");
        Intrinsics.checkNotNullParameter(gson, "gson");
        try {
            return gson.fromJson(json, TypeToken.get(cls));
        } catch (Exception ignored) {
            // Any parse or type-mismatch error is swallowed here, so a null result covers both
            // JSON null and unparseable text, and callers must check for it.
            return null;
        }
    }

    public static ArrayList fromJsonArray(JsonArray array, Class cls) {
        Intrinsics.checkNotNullParameter(array, "array");
        Intrinsics.checkNotNullParameter(cls, "cls");
        ArrayList arrayList = new ArrayList();
        Iterator iterator = array.iterator();

        while (iterator.hasNext()) {
            JsonElement jsonElement = (JsonElement) iterator.next();
            TypeToken typeToken = TypeToken.get(cls);
            Object value;
            if (jsonElement == null) {
                value = null;
            } else {
                // Unlike fromJson, conversion errors here propagate to the caller.
                value = gson.fromJson(jsonElement, typeToken);
            }
            arrayList.add(value);
        }

        return arrayList;
    }
}
