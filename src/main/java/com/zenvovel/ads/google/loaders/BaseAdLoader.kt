package com.zenvovel.ads.google.loaders

import android.content.Context
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest

/** Loads one Google Mobile Ads ad of a type ("banner", "interstitial" ...) and ad unit. */
abstract class BaseAdLoader<T>(
    val context: Context,
    val type: String,
    val adUnitId: String,
    val adRequest: AdManagerAdRequest
) {
    /**
     * Load errors are reported as Failure, so the caller decides how to treat them.
     */
    abstract suspend fun loadAd(): LoadResult<T>
}

/**
 * Sealed, so a when over Success and Failure needs no else branch.
 */
sealed class LoadResult<T> {
    data class Success<T>(val ad: T) : LoadResult<T>()

    data class Failure<T>(val error: LoadAdError) : LoadResult<T>()
}
