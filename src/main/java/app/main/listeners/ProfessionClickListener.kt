package app.main.listeners

import android.view.View
import d.a.a.a.d.a_2

/**
 * 专业点击事件实现
 */
object ProfessionClickListener : View.OnClickListener{
    /**
     * Opens the profession screen with no arguments. The clicked view is not used.
     */
    override fun onClick(v: View?) {
        a_2.b()
                .a("/user/profession")
                .navigation()
    }
}
