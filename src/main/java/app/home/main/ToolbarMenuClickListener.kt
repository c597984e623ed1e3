package app.home.main

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.zallerel.hdf.home.R
import d.a.a.a.d.a_2

/**
 * Handles the toolbar menu; returning true marks the item as consumed.
 */
object ToolbarMenuClickListener : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menuScan -> {
                a_2.b().a("/main/scan").navigation()
                return true
            }
            R.id.menuMsg -> {
                a_2.b().a("/home/message").navigation()
                return true
            }
            else -> return false
        }

    }

}
