/*
 * Opens the video index route on any click, whichever view was clicked.
 */
package app.home.main

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 首页 视频列表
 */
object VideoClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        ARouter.getInstance().build("/video/index").navigation()
    }

}
