/*
 * Makes sure an image ad's picture is available locally, and makes prepare fail when it is not.
 */
package com.zenvovel.ads.cache.modules

import android.content.Context
import com.zenvovel.ads.AdFormat
import com.zenvovel.ads.AdResponse
import com.zenvovel.ads.cache.CacheModule
import com.zenvovel.ads.image.ImageLoader
import com.zenvovel.ads.network.http.HttpClient
import com.zenvovel.ads.utils.MediaUtils

internal object ImageCache : CacheModule {

    override fun isSupported(adResponse: AdResponse) =
        adResponse.format == AdFormat.IMAGE

    override suspend fun prepare(context: Context, response: AdResponse) {
        val url = requireNotNull(response.imageUrl)
        // HTTP-cacheable URLs go through the HTTP client's cache, and other URLs must already be
        // held by ImageLoader. A false result makes require throw IllegalArgumentException, and a
        // missing imageUrl makes requireNotNull throw.
        require(if (MediaUtils.isHttpCacheable(url)) {
            HttpClient.cache(context, url)
        } else {
            ImageLoader.hasCachedImage(context, url)
        })
    }

}
