/*
 * Reflection helpers that let an AppOpenModule subclass say whether it handles a response and
 * build an instance of it. canParseResponse calls a static canParse(AdResponse), and createModule
 * wraps instantiateModule, logging and returning null on failure.
 */
package com.zenvovel.ads.appopen.extensions

import android.content.Context
import com.zenvovel.ads.AdResponse
import com.zenvovel.ads.ZenvovelLog
import com.zenvovel.ads.appopen.AppOpenModule
import kotlin.reflect.KClass

internal fun KClass<out AppOpenModule>.canParseResponse(response: AdResponse) = runCatching {
    val methodName = "canParse"
    val method = java.getDeclaredMethod(methodName, AdResponse::class.java)
    // Invoking with a null receiver works only for a static method declared on this exact class. A
    // missing, inherited or non-static method, or a thrown exception, gives false.
    method.invoke(null, response) as Boolean
}.getOrDefault(false)

internal fun KClass<out AppOpenModule>.createModule(
    context: Context,
    response: AdResponse,
    listener: AppOpenModule.Listener
) = runCatching {
    instantiateModule(context, response, listener)
}.onFailure {
    ZenvovelLog.e("Failed to instantiate app open module: ${simpleName}")
}.getOrNull()

/**
 * Needs a public constructor taking exactly (Context, AdResponse, Listener) in that order,
 * otherwise it throws.
 */
internal fun KClass<out AppOpenModule>.instantiateModule(
    context: Context,
    response: AdResponse,
    listener: AppOpenModule.Listener
): AppOpenModule = java.getConstructor(
    Context::class.java,
    AdResponse::class.java,
    AppOpenModule.Listener::class.java
).newInstance(context, response, listener)
