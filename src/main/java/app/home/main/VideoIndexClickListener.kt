/*
 * Starts the /video/index screen through ARouter for any click on its view.
 */
package app.home.main

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

object VideoIndexClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        ARouter.getInstance().build("/video/index").navigation()
    }

}
