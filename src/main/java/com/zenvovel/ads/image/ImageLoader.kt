/*
 * Downloads an image from a URL and decodes it into a Bitmap, either returning it, reporting
 * success, or showing it in an ImageView. Every path goes through loadBitmap, which yields null
 * when no request or stream can be obtained.
 */
package com.zenvovel.ads.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.ImageView
import com.zenvovel.ads.network.http.HttpClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ImageLoader {

    /**
     * Downloads and decodes on each call, so true only means a bitmap was produced now.
     */
    suspend fun hasCachedImage(context: Context, url: String?): Boolean =
        loadBitmap(context, url) != null

    suspend fun loadBitmap(context: Context, url: String?): Bitmap? {
        val req = HttpClient.createRequest(url) ?: return null
        val res = HttpClient.fetchStream(context, req) ?: return null
        // Yields null when the bytes are not a decodable image.
        return BitmapFactory.decodeStream(res)
    }

    suspend fun loadInto(imageView: ImageView, url: String?): Boolean {
        // Only the download runs on the IO dispatcher; the view is updated on the caller's context
        val bm = withContext(Dispatchers.IO) {
            loadBitmap(imageView.context, url)
        }
        // On failure a null bitmap clears the view's current image.
        imageView.setImageBitmap(bm)
        return bm != null
    }

}
