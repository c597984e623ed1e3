/*
 * Stateless click handler that opens the "/user/login" route through ARouter and ignores the
 * clicked view.
 */
package app.me.profile

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

object LoginClickListener2:View.OnClickListener  {

    override fun onClick(v: View?) {
        ARouter.getInstance()
            .build("/user/login")
            .navigation()
    }
}
