package com.alravo.core.utils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import unnamed.JsonArray;
import unnamed.JsonElement;
import unnamed.JsonTreeReader;
import unnamed.TypeToken;

public abstract class GsonUtils {
    public static final Gson gson = new Gson();

    /**
     * Any parse failure, including malformed JSON, comes back as null instead of an exception, so
     * callers must handle a null result.
     */
    public static Object fromJson(String json, Class cls) {
        Intrinsics.checkNotNullParameter(cls, "clazz");
        Intrinsics.checkNotNullParameter(gson, "gson");
        try {
            return gson.fromJson(json, TypeToken.get(cls));
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Converts each array element to cls in order; a null element stays null in the output list,
     * so the list size always equals the array size.
     */
    public static ArrayList fromJsonArray(JsonArray array, Class cls) {
        Intrinsics.checkNotNullParameter(array, "array");
        Intrinsics.checkNotNullParameter(cls, "cls");
        ArrayList arrayList = new ArrayList();
        Iterator iterator = array.elements.iterator();

        while (iterator.hasNext()) {
            JsonElement jsonElement = (JsonElement) iterator.next();
            TypeToken typeToken = TypeToken.get(cls);
            Object value;
            if (jsonElement == null) {
                value = null;
            } else {
                // A fresh tree reader is built for each element, with 32-slot stacks set up by
                // hand before the element is pushed, so that elements never share parser state.
                JsonTreeReader reader = new JsonTreeReader(JsonTreeReader.UNREADABLE_READER);
                reader.stack = new Object[32];
                reader.stackSize = 0;
                reader.pathNames = new String[32];
                reader.pathIndices = new int[32];
                reader.push(jsonElement);
                value = gson.fromJson(reader, typeToken);
            }
            arrayList.add(value);
        }

        return arrayList;
    }
}
