/*
 * Toolbar menu handler that opens the "/me/setting" route when the me_action_text item is chosen.
 */
package app.me.profile

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.hdf.me.R

object SettingMenuItemClickListener:Toolbar.OnMenuItemClickListener  {

    /**
     * Returns true only for that item. Any other item, or a null one, returns false to report the
     * event as not handled.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            R.id.me_action_text -> {
                ARouter.getInstance().build("/me/setting").navigation()
                true
            }
            else -> false
        }
    }
}
