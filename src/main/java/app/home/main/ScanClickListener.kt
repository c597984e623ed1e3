/*
 * Opens the scan route when the home scan button is clicked, whichever view fired it.
 */
package app.home.main

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 首页扫描 按钮点击监听器
 */
object ScanClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        ARouter.getInstance().build("/main/scan").navigation()
    }

}
