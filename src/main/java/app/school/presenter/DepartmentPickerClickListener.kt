/*
 * Opens a single-choice dialog that lists the fragment's departments by name. The tap goes to
 * DepartmentItemClickListener, which reaches the fragment through this listener's public fragment
 * field.
 */
package app.school.presenter

import android.view.View
import cn.torlaro.module_arch.extend.toast
import com.zallerel.hdf.service.R
import com.zallerel.hdf.service.ui.quickReferral.ReferralFragment

class DepartmentPickerClickListener(val fragment: ReferralFragment) :
    View.OnClickListener {

    override fun onClick(view: View) {
        // Without a hospital there is nothing to list, so the user is asked to choose a hospital
        // first.
        if (fragment.getHospital() == null || fragment.getDepartments() == null) {
            fragment.activity?.toast(fragment.getString(R.string.no_select_hospital))
            return
        }
        // Names keep the order of getDepartments(), so the tapped index picks the same list entry.
        val items = fragment.getDepartments()!!.map { it.name }.toTypedArray()
        val builder = androidx.appcompat.app.AlertDialog.Builder(fragment.context!!)
        builder.apply {
            setTitle(fragment.getString(R.string.please_select_departments))
            setItems(items, DepartmentItemClickListener(this@DepartmentPickerClickListener))
        }
        builder.create().show()
    }
}
