/*
 * Pushes a Toolbar's content below the system status bar by adding the status bar height to its
 * top padding and to its layout height. The Activity and Fragment versions run the same steps; on
 * API levels below 19 they do nothing.
 */
package cn.torlaro.module_video_hw.utils

import android.app.Activity
import android.os.Build
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

/**
 * 状态栏高度计算
 */
fun Activity.setToolbarHeight(toolBar: Toolbar){
    if (Build.VERSION.SDK_INT >= 19) {

        // The status bar height is looked up by name among the platform's dimen resources. If no
        // such resource exists, the id is 0 and the height stays 0.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")

        val height : Int = if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0

        // Measuring with UNSPECIFIED on both axes gives the Toolbar's natural height, including
        // its current padding, before layout has run.
        toolBar.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View
            .MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))

        // 获取Toolbar的高度
        val actionBarSize = toolBar.measuredHeight

        toolBar.setPadding(toolBar.paddingLeft, toolBar.paddingTop + height, toolBar.paddingRight, toolBar.paddingBottom)
        // For example, a measured height of 168px plus a 72px status bar gives 240px. layoutParams
        // must already be set. Calling this again adds the status bar height once more.
        toolBar.layoutParams.height = actionBarSize + height

    }
}

/**
 * Same steps as the Activity version, but it uses the Fragment's resources, so the Fragment must
 * be attached to a context.
 */
fun Fragment.setToolbarHeight(toolBar: Toolbar){
    if (Build.VERSION.SDK_INT >= 19) {

        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")

        val height : Int = if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0

        toolBar.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View
            .MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))

        // 获取Toolbar的高度
        val actionBarSize = toolBar.measuredHeight

        toolBar.setPadding(toolBar.paddingLeft, toolBar.paddingTop + height, toolBar.paddingRight, toolBar.paddingBottom)
        toolBar.layoutParams.height = actionBarSize + height

    }
}
