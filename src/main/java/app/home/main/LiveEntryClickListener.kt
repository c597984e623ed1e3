/*
 * Opens the /live/index screen through ARouter whenever its view is clicked.
 */
package app.home.main

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

object LiveEntryClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        ARouter.getInstance().build("/live/index").navigation()
    }

}
