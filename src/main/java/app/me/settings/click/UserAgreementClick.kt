/*
 * Settings click handler that opens the in-app web route with the user agreement page as its url
 * extra.
 */
package app.me.settings.click

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Settings 页面 - 点击用户协议
 */
object UserAgreementClick : View.OnClickListener {
    override fun onClick(v: View?) {
        ARouter.getInstance().build("/main/web").withString("url", "https://www.app-portal.example/static/html/user-agreement.html").navigation()
    }
}
