@file:JvmName("AdManagerRequestExtensionsKt")

package com.zenvovel.ads.google.extensions

import com.google.android.gms.ads.admanager.AdManagerAdRequest

/** Sends each extra as custom targeting. */
fun AdManagerAdRequest.Builder.applyParams(extras: Map<String, String>?) = apply {
    // A null map adds no targeting; the builder is returned either way.
    extras?.forEach { (key, value) -> addCustomTargeting(key, value) }
}
