/*
 * Opens a dialog of the loaded schools once a profession is chosen, and a picked row goes to
 * SchoolDialogClickListener.
 */
package app.education.mvp

import android.view.View
import androidx.appcompat.app.AlertDialog
import cn.torlaro.module_arch.extend.toast
import com.zallerel.hdf.service.R
import com.zallerel.hdf.service.ui.education.EducationFragment

class SchoolButtonClickListener(val fragment: EducationFragment): View.OnClickListener {

    override fun onClick(v: View) {
        // Both are cleared on each type pick and schools is also cleared on each profession pick,
        // so the dialog waits for a fresh school list.
        if (fragment.educationProfession == null || fragment.schools == null) {
            fragment.activity?.toast(fragment.getString(R.string.no_select_profession_or_school))
        }else {
            AlertDialog.Builder(fragment.context!!).apply {
                setTitle(fragment.getString(R.string.please_select_school))
                setItems(fragment.schools!!.map { it.schoolName }.toTypedArray(), SchoolDialogClickListener(this@SchoolButtonClickListener))
            }.create().show()
        }
    }
}
