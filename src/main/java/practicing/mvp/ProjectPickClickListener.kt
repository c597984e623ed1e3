/*
 * Opens a dialog listing project names when the fragment holds a project list; otherwise it shows
 * the no-project toast.
 */
package practicing.mvp

import android.view.View
import androidx.appcompat.app.AlertDialog
import cn.torlaro.module_arch.extend.toast
import com.zallerel.hdf.service.R
import com.zallerel.hdf.service.ui.practicing.PracticingFragment

class ProjectPickClickListener(val fragment: PracticingFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (fragment.projects != null) {
            // Item order matches projects, so ProjectItemClickListener can index projects by the
            // tapped position.
            val items = fragment.projects!!.map { it.name }.toTypedArray()
            val builder = AlertDialog.Builder(fragment.context!!)
            builder.setTitle(fragment.getString(R.string.select_project))
            // Picking a project there also clears the level and starts a level load.
            builder.setItems(items, ProjectItemClickListener(this))
            builder.create().show()
        } else {
            fragment.activity?.toast(fragment.getString(R.string.no_project_select))
        }
    }

}
