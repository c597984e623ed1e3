/*
 * Sends any click on its view to the /book/index route through ARouter.
 */
package app.home.main

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

object BookIndexClickListener2 : View.OnClickListener {
    override fun onClick(v: View?) {
        ARouter.getInstance().build("/book/index").navigation()
    }

}
