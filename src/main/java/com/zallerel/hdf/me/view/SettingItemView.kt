/*
 * A settings row whose text is its layout title followed by a value.
 */
package com.zallerel.hdf.me.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 设置页的一行：标题为布局里的 android:text，b(value) 在标题后显示值（如版本号）
 */
class SettingItemView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    /**
     * Captured once from the XML text, so each b call replaces the earlier value: title A with
     * b("x") and then b("y") shows "A    y".
     */
    private val title: CharSequence = text

    fun b(value: String) {
        text = "$title    $value"
    }
}
