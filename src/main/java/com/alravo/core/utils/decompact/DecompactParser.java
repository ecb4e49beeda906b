package com.alravo.core.utils.decompact;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** Reads a signal that arrives as text instead of an object: the object's JSON text. */
public final class DecompactParser {
    private DecompactParser() {
    }

    /** Throws when the text is no JSON object. */
    public static JsonObject parse(String data) {
        // Gson throws on malformed text, and also on valid JSON that is not an object.
        return JsonParser.parseString(data).getAsJsonObject();
    }
}
