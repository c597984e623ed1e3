/*
 * Opens the paper index route through ARouter on every tap, ignoring the clicked view.
 */
package exam.index.banner.binding

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 在此处进行跳转.
 */
object PaperIndexClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
        ARouter.getInstance().build("/exam/paper/index").navigation()
    }
}
