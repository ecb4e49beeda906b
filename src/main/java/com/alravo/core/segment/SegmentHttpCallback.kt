/*
 * Handles the end of an OkHttp request for one media segment and passes the result to a
 * LoaderCallback. onResponse reads the content type and total size, reports them through onHeader,
 * and then takes one of two paths. In stream mode it wraps the body in a SegmentCachingStream and
 * stores a SegmentStreamListener in the shared holder before handing the stream over. Otherwise it
 * reads the whole body and reports the time elapsed since startTime. A thrown exception, or a
 * network failure on a call that was not canceled, ends in onFailure with the segment id.
 */
package com.alravo.core.segment

import com.alravo.core.p2p.LoaderCallback
import kotlin.jvm.internal.Ref
import okhttp3.Call as HttpCall
import okhttp3.Callback as HttpCallback
import okhttp3.Response as HttpResponse
import java.io.IOException

class SegmentHttpCallback(
    private val callback: LoaderCallback, // must be a SegmentLoaderCallback when useStream is set
    private val segment: SegmentBase,
    private val useStream: Boolean,
    private val holder: Ref.ObjectRef<Any?>,
    private val offset: Long,
    private val index: Int,
    private val key: String,
    private val config: SegmentProgressListener,
    private val startTime: Long,
) : HttpCallback {
    override fun onFailure(call: HttpCall, e: IOException) {
        // A canceled call reports nothing, so a cancel is not passed on as a load failure.
        if (call.isCanceled()) return
        e.printStackTrace()
        callback.onFailure(segment.segId, 0, false)
    }

    override fun onResponse(call: HttpCall, response: HttpResponse) {
        val defaultType = when (segment) {
            is DashSegment -> DashSegment.defaultContentType
            is HlsSegment -> HlsSegment.defaultContentType
            else -> ""
        }
        try {
            // If the header is missing, the segment type's default is used, and an empty string
            // when the segment is neither DASH nor HLS.
            val contentType = response.headers.get("content-type") ?: defaultType ?: ""
            // total size is the part after "/" in the Content-Range header
            val contentLength = response.headers.get("Content-Range")?.split("/")?.let {
                // For example, "bytes 0-999/5000" splits into two parts and gives 5000. A
                // non-numeric total throws, which is caught below and reported as a failure.
                if (it.size == 2) it[1].toLong() else 0L
            } ?: 0L

            val responseBody = response.body ?: throw Exception("response body is null")

            val responseBodyLength = responseBody.contentLength()
            callback.onHeader(contentType, responseBodyLength, contentLength)

            // A body of unknown length (-1) or zero length goes down the whole-bytes path even in
            // stream mode.
            if (useStream && responseBodyLength > 0) {
                val streamListener = SegmentStreamListener(offset, index, key, responseBodyLength.toInt())
                // The listener is stored before the stream is handed over, so it is already in the
                // holder when the callback runs.
                holder.element = streamListener
                val input = responseBody.byteStream()
                val cacheStream = SegmentCachingStream(input, contentType, config, responseBodyLength)
                (callback as SegmentLoaderCallback).onResponseStream(
                    cacheStream,
                    contentType,
                    responseBodyLength,
                    streamListener
                )
            } else {
                val bytes = responseBody.bytes()
                responseBody.close()
                // A cancel that happens while the body is being read stops the bytes from being
                // delivered.
                if (!call.isCanceled()) {
                    callback.onResponse(
                        bytes,
                        contentType,
                        System.currentTimeMillis() - startTime,
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Unlike the network-failure path, this passes the HTTP status code.
            callback.onFailure(segment.segId, response.code, false)
        }
    }
}
