/*
 * Click listener that opens the /user/profession screen through ARouter.
 */
package app.home.main

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

object ProfessionClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        ARouter.getInstance().build("/user/profession").navigation()
    }

}
