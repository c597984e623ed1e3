/*
 * Any click on the attached view opens the user information screen through its ARouter route.
 */
package app.me.profile

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 用户信息点击监听
 */
object UserInfoClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        ARouter.getInstance().build("/user/info").navigation()
    }
}
