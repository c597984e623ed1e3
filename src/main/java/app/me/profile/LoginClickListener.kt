/*
 * Any click on the attached view opens the login screen through its ARouter route.
 */
package app.me.profile

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 登录点击监听
 */
object LoginClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        ARouter.getInstance().build("/user/login").navigation()
    }
}
