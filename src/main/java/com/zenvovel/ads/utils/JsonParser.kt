package com.zenvovel.ads.utils

import com.google.gson.Gson
import java.lang.reflect.Type

/** The SDK's one Gson, for request bodies, responses and what it keeps in preferences. */
object JsonParser {

    /**
     * Lets Java write JsonParser.instance instead of JsonParser.INSTANCE.
     */
    @JvmField
    val instance = this

    /**
     * Gson is thread-safe, so one instance serves every caller.
     */
    val gson: Gson = Gson()

    fun <T> fromJson(json: String, type: Type): T = gson.fromJson(json, type)

    fun toJson(value: Any?): String = gson.toJson(value)
}
