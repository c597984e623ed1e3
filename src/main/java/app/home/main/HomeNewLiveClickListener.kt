/*
 * Sends the user to the /live/index route on any click; the clicked view is not used.
 */
package app.home.main

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

object HomeNewLiveClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        ARouter.getInstance().build("/live/index").navigation()
    }
}
