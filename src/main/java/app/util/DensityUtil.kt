/*
 * Thin wrapper over SizeUtils.dp2px that takes a Float; the density and rounding are that
 * library's.
 */
package app.util

import com.blankj.utilcode.util.SizeUtils

/**
 * dp 转 px
 */
object DensityUtil {
    fun dpToPx(dp: Float): Int = SizeUtils.dp2px(dp)
}
