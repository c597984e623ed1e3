package app.main.listeners

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 专业点击事件实现
 */
object ProfessionClickListener : View.OnClickListener{
    /**
     * Opens the profession screen with no arguments. The clicked view is not used.
     */
    override fun onClick(v: View?) {
        ARouter.getInstance()
                .build("/user/profession")
                .navigation()
    }
}
