/*
 * Any tap opens the user profession route through ARouter, without looking at the clicked view.
 */
package exam.index.binding

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

object ProfessionClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
            ARouter.getInstance()
                .build("/user/profession").navigation()
    }
}
