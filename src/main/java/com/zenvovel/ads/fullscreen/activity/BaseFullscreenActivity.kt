/*
 * Base for fullscreen ad activities that sets up the close button from the configured size.
 * applyCloseButtonLayout pads the view by that size on every side and lowers its top and end
 * margins by the same amount. The view's layout params must be RelativeLayout.LayoutParams.
 */
package com.zenvovel.ads.fullscreen.activity

import android.view.View
import android.widget.RelativeLayout
import androidx.core.view.updateMarginsRelative
import com.zenvovel.ads.core.R
import com.zenvovel.ads.extensions.asIntPixels

internal abstract class BaseFullscreenActivity : BaseActivity() {

    companion object {
        private fun getCloseButtonPadding(activity: BaseFullscreenActivity) =
            activity.resources.getDimensionPixelSize(R.dimen.zenvovel_fullscreen_close_button_padding)
    }

    open val closeButtonMargin: Int by lazy { getCloseButtonPadding(this) }

    fun applyCloseButtonLayout(view: View) {
        // A null or negative size leaves the view unchanged.
        getCloseButtonSize()?.takeIf { it >= 0 }?.also { size ->
            val sizePx = asIntPixels(size)

            val lp = view.layoutParams as RelativeLayout.LayoutParams
            lp.marginStart.also { start ->
                // Reduce the top and end margins by the padding applied below
                val totalSize = (closeButtonMargin - sizePx)
                // For example, a 24 px margin and an 8 px size give top and end margins of 16. If
                // the size is larger than the margin, the margins stay as they are but the padding
                // is still applied.
                if (totalSize >= 0) {
                    lp.updateMarginsRelative(start = start, top = totalSize, end = totalSize, bottom = lp.bottomMargin)
                }
            }

            view.setPadding(sizePx, sizePx, sizePx, sizePx)
        }
    }

    open fun getCloseButtonSize(): Float? = getConfig().getCloseButtonSize()

}
