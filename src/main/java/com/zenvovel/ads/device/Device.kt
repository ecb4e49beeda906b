package com.zenvovel.ads.device

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.provider.Settings
import android.webkit.WebSettings
import com.zenvovel.ads.ZenvovelSdk

data class Dimensions(val width: Int, val height: Int) {
    /**
     * The smaller side in any orientation, for example 1080 x 2400 gives 1080.
     */
    val shortestWidth get() = minOf(width, height)
}

object DimensionsProvider {

    @JvmField
    val instance = this

    /** The size of the app's window, in pixels. */
    fun getDimensions(context: Context): Dimensions? =
        context.resources.displayMetrics.let { Dimensions(it.widthPixels, it.heightPixels) }

    /**
     * System resources give the whole display, whatever this app's window or configuration.
     */
    fun getScreenDimensions(context: Context): Dimensions? =
        Resources.getSystem().displayMetrics.let { Dimensions(it.widthPixels, it.heightPixels) }
}

enum class ScreenOrientation {
    LANDSCAPE, PORTRAIT;

    companion object {
        fun from(context: Context) =
            if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) LANDSCAPE
            else PORTRAIT
    }
}

enum class DeviceType {
    PHONE, TABLET, TV;

    companion object {
        fun from(context: Context): DeviceType {
            val configuration = context.resources.configuration
            return when {
                // TV is checked before size, so a large TV is never reported as a tablet.
                configuration.uiMode and Configuration.UI_MODE_TYPE_MASK == Configuration.UI_MODE_TYPE_TELEVISION -> TV
                // Smallest width in dp does not change on rotation, so the result is the same in
                // either orientation.
                configuration.smallestScreenWidthDp >= 600 -> TABLET
                else -> PHONE
            }
        }
    }
}

object DeviceIdentity {
    /**
     * On Android 8 and later, ANDROID_ID differs per app signing key and user.
     */
    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context): String? =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
}

object DeviceOrientation {
    /**
     * Uses system resources, so it can differ from ScreenOrientation.from for this app's context.
     */
    fun isLandscape() =
        Resources.getSystem().configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
}

object UserAgentProvider {
    /**
     * Read once per process. A failure, including a context not yet set, is cached as null.
     */
    private val cachedUserAgent by lazy { runCatching { WebSettings.getDefaultUserAgent(ZenvovelSdk.context) }.getOrNull() }

    fun getUserAgent(): String? = cachedUserAgent
}
