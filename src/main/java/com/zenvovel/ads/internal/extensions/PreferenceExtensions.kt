@file:JvmName("PreferenceExtensionsKt")

package com.zenvovel.ads.internal.extensions

import android.content.SharedPreferences
import com.google.gson.Gson
import com.zenvovel.ads.utils.JsonParser

/** Stores value as JSON under key. */
@JvmOverloads
fun SharedPreferences.Editor.putObject(key: String, value: Any?, gson: Gson = JsonParser.gson): SharedPreferences.Editor =
    putString(key, gson.toJson(value))
