/*
 * Handles the home toolbar menu: the message item opens the message route and reports the click as
 * handled, and any other item returns false so it is left to other handling.
 */
package app.home.main

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.hdf.home.R

/**
 * 首页 消息菜单点击事件
 */
object MessageMenuItemListener : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_id_message -> {
                ARouter.getInstance().build("/home/message").navigation()
                return true
            }
            else -> return false
        }
    }

}
