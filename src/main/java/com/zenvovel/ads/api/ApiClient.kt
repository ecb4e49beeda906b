package com.zenvovel.ads.api

import com.zenvovel.ads.ZenvovelSdk
import com.zenvovel.ads.api.models.Response
import com.zenvovel.ads.AdResponse
import com.zenvovel.ads.api.requests.AdRequest
import com.zenvovel.ads.events.api.EventRequest
import com.zenvovel.ads.config.api.ConfigRequest
import com.zenvovel.ads.config.models.Config
import com.zenvovel.ads.okhttp.HttpClientFactory
import com.zenvovel.ads.utils.JsonParser
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import kotlin.reflect.KClass

/** The SDK's API, at the address the SDK was started with. */
object ApiClient {

    /**
     * The client together with the base URL it was built for. It is rebuilt when apiUrl changes.
     */
    private var retrofit: Pair<String, Retrofit>? = null

    /**
     * Synchronized so that concurrent callers do not build separate clients for the same URL.
     */
    @Synchronized
    private fun retrofit(): Retrofit {
        // Throws IllegalArgumentException before initialize. Retrofit needs a trailing '/', so
        // ".../v1" becomes ".../v1/".
        val url = requireNotNull(ZenvovelSdk.apiUrl) { "Zenvovel SDK has no API address" }
            .let { if (it.endsWith("/")) it else "$it/" }
        retrofit?.takeIf { it.first == url }?.let { return it.second }
        return Retrofit.Builder()
            .baseUrl(url)
            .client(HttpClientFactory.instance.create(null))
            .addConverterFactory(GsonConverterFactory.create(JsonParser.gson))
            .build()
            .also { retrofit = url to it }
    }

    /**
     * Each call makes a new service proxy on the cached Retrofit.
     */
    fun <T : Any> create(service: KClass<T>): T = retrofit().create(service.java)

    fun getService() = create(ApiService::class)

    fun requestExecutor() = RequestExecutor

    object RequestExecutor {
        /** Sends a request that carries only the device's data. */
        suspend fun execute(request: AdRequest): Response<Void> = getService().data(request)
    }

}

interface ApiService {

    /**
     * The paths have no leading '/', so they resolve under the base URL's path rather than the
     * host root.
     */
    @POST("config")
    suspend fun getConfig(@Body request: ConfigRequest): Response<Config>

    @POST("data")
    suspend fun data(@Body request: AdRequest): Response<Void>

    @POST("ad")
    suspend fun getAd(@Body request: com.zenvovel.ads.AdRequest): Response<AdResponse>

    @POST("events/{type}")
    suspend fun event(@Path("type") type: String, @Body request: EventRequest): Response<Void>
}
