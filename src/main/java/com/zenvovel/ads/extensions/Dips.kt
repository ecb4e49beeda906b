package com.zenvovel.ads.extensions

import android.content.Context

/**
 * Scale from dp to pixels, e.g. 2.0 on a 320 dpi screen (dpi / 160).
 */
fun getDensity(context: Context) = context.resources.displayMetrics.density

fun getDpi(context: Context) = context.resources.displayMetrics.densityDpi
