/*
 * Settings click handler that opens the in-app web route with the about page's address as its url
 * extra.
 */
package app.me.settings.click

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Settings 页面 - 关于我们
 */
object AboutUsClick : View.OnClickListener {
    override fun onClick(v: View?) {
        ARouter.getInstance().build("/main/web").withString("url", "http://www.app-portal.example/static/html/AboutUs.html").navigation()
    }
}
