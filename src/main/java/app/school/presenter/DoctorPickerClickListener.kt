/*
 * Opens a dialog that lists the doctors of the chosen department by name. It passes itself to
 * DoctorItemClickListener so the tap handler can reach the same fragment.
 */
package app.school.presenter

import android.view.View
import cn.torlaro.module_arch.extend.toast
import com.zallerel.hdf.service.R
import com.zallerel.hdf.service.ui.quickReferral.ReferralFragment

class DoctorPickerClickListener(val fragment: ReferralFragment) :
    View.OnClickListener {

    override fun onClick(view: View) {
        // Doctors are requested only after a department is picked, so if either is missing the
        // user is told to choose a department.
        if (fragment.getDepartment() == null || fragment.getDoctors() == null) {
            fragment.activity?.toast(fragment.getString(R.string.no_select_departments))
            return
        }
        // Names keep the list order, so the tapped index maps back to getDoctors().
        val items = fragment.getDoctors()!!.map { it.name }.toTypedArray()
        val builder = androidx.appcompat.app.AlertDialog.Builder(fragment.context!!)
        builder.apply {
            setTitle(fragment.getString(R.string.please_select_doctor))
            setItems(items, DoctorItemClickListener(this@DoctorPickerClickListener))
        }
        builder.create().show()
    }
}
