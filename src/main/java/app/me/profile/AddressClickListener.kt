/*
 * Any click on the attached view opens the address screen through its ARouter route.
 */
package app.me.profile

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 地址点击监听
 */
object AddressClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        ARouter.getInstance().build("/me/address").navigation()
    }
}
