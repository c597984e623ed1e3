/*
 * Small helpers for course lists: lenient number parsing that falls back to zero, price text with
 * two decimals, and the course-type badge.
 */
package cn.torlaro.module_video_hw.ui.home.video_list

import android.content.Context
import android.view.View
import android.widget.ImageView
import cn.torlaro.module_video_hw.R
import java.util.Locale

/** 价格等文字转数字，无法转换时为 0 */
fun String?.StringToDouble(): Double = this?.toDoubleOrNull() ?: 0.0

/**
 * Example: "12" gives 12, while "12.5", "abc" or null give 0.
 */
fun String?.StringToInt(): Int = this?.toIntOrNull() ?: 0

/** 价格保留两位小数 */
fun Double.setDefPrice(): String = String.format(Locale.CHINA, "%.2f", this)

/** 课程类型角标：0 为普通课程，不显示 */
fun ImageView.loadGoodsType(context: Context, type: Int) {
    // Hidden for type 0, so a recycled row never keeps an old badge.
    visibility = if (type == 0) View.GONE else View.VISIBLE
    if (type != 0) setImageDrawable(context.getDrawable(R.drawable.module_video_ic_course_type))
}
