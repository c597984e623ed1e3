/*
 * Opens the online mock exam index route through ARouter on any tap, with no sync check.
 */
package exam.index.banner.binding

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 在线模考
 */
object OnlineMockClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
        ARouter.getInstance().build("/exam/online/mock/index").navigation()
    }
}
