/*
 * Classifies the device as a TV, a tablet or a phone.
 */
package com.alravo.core.utils

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration

internal abstract class DeviceTypeDetector {
    companion object {
        fun detect(context: Context): DeviceType {
            val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
            // TV mode is checked first, so a large-screen TV is never reported as a tablet.
            if (uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
                return DeviceType.TV
            }

            val configuration = context.resources.configuration
            val screenWidthDp = configuration.smallestScreenWidthDp
            // The smallest width ignores rotation. A value of 600 gives TABLET and 599 gives
            // PHONE.
            if (screenWidthDp >= 600) {
                return DeviceType.TABLET
            }

            return DeviceType.PHONE
        }
    }

    enum class DeviceType {
        TV,
        PHONE,
        TABLET
    }
}
