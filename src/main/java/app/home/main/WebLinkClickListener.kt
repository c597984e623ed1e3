/*
 * Singleton that opens the /main/web route, passing the clicked view's String tag as url; null or
 * non-String tags are ignored.
 */
package app.home.main

import android.view.View

import com.alibaba.android.arouter.launcher.ARouter

/**
 * 网页页面跳转监听器
 */
object WebLinkClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        if (v.tag == null || v.tag !is String) return
        val path = ARouter.getInstance().build("/main/web")
        path.withString("url", v.tag as String).navigation()
    }
}
