/*
 * Opens a dialog listing the loaded professions, and a picked row is handled by
 * ProfessionDialogClickListener.
 */
package app.education.mvp

import android.view.View
import androidx.appcompat.app.AlertDialog
import cn.torlaro.module_arch.extend.toast
import com.zallerel.hdf.service.R
import com.zallerel.hdf.service.ui.education.EducationFragment

class ProfessionButtonClickListener(val fragment: EducationFragment): View.OnClickListener {

    override fun onClick(v: View) {
        // TypeDialogClickListener clears professions on every type pick, so this toast shows until
        // the fragment sets a new list.
        if (fragment.types == null || fragment.professions == null) {
            fragment.activity?.toast(fragment.getString(R.string.no_select_type_or_profession))
        }else {
            AlertDialog.Builder(fragment.context!!).apply {
                setTitle(fragment.getString(R.string.please_select_type))
                // Rows follow list order, so the dialog's which index picks the same profession.
                // Null names show as blank rows.
                setItems(fragment.professions!!.map { it.name ?: "" }.toTypedArray(), ProfessionDialogClickListener(this@ProfessionButtonClickListener))
            }.create().show()
        }
    }
}
