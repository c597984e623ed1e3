/*
 * Settings click handler that navigates straight to the update password route, passing no extras.
 */
package app.me.settings.click

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Settings 页面 - 修改密码
 */
object UpdatePasswordClick : View.OnClickListener {
    override fun onClick(v: View?) {
        ARouter.getInstance().build("/user/update_password").navigation()
    }
}
