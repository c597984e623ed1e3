/*
 * Routes toolbar menu taps: menuScan opens /main/scan and menuMsg opens /home/message.
 */
package app.home.main

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.zallerel.hdf.home.R
import com.alibaba.android.arouter.launcher.ARouter

object ToolbarMenuClickListener : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Returns true only for the two handled ids, marking those taps as consumed; every other
        // item returns false, reporting it as unhandled.
        when (item.itemId) {
            R.id.menuScan -> {
                ARouter.getInstance().build("/main/scan").navigation()
                return true
            }
            R.id.menuMsg -> {
                ARouter.getInstance().build("/home/message").navigation()
                return true
            }
            else -> return false
        }

    }

}
