/*
 * Opens a dialog listing the fragment's level names only when both a project and a level list are
 * present; otherwise it shows the no-project toast.
 */
package practicing.mvp

import android.view.View
import androidx.appcompat.app.AlertDialog
import cn.torlaro.module_arch.extend.toast
import com.zallerel.hdf.service.R
import com.zallerel.hdf.service.ui.practicing.PracticingFragment

class LevelPickClickListener(val fragment: PracticingFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // ProjectItemClickListener sets levels to null when the project changes, so this check
        // also fails until a new list is stored.
        if (fragment.project != null && fragment.levels != null) {
            val items = fragment.levels!!.map { it.name }.toTypedArray()
            val builder = AlertDialog.Builder(fragment.context!!)
            builder.setTitle(fragment.getString(R.string.select_level))
            // LevelItemClickListener reads this listener's fragment to apply the choice.
            builder.setItems(items, LevelItemClickListener(this))
            builder.create().show()
        } else {
            fragment.activity?.toast(fragment.getString(R.string.no_project_select))
        }
    }

}
