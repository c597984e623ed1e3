/*
 * Click listener that opens the classes screen through the ARouter path /movable/classes.
 */
package app.home.main

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

object ClassesEntryClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        ARouter.getInstance().build("/movable/classes").navigation()
    }

}
