/*
 * Opens a dialog that names each loaded hospital and sends the tap to HospitalItemClickListener,
 * which starts the chain of choices.
 */
package app.school.presenter

import android.view.View
import com.zallerel.hdf.service.R
import com.zallerel.hdf.service.ui.quickReferral.ReferralFragment

class HospitalPickerClickListener(val fragment: ReferralFragment) :
    View.OnClickListener {

    override fun onClick(view: View) {
        // Unlike the other pickers, a missing hospital list returns silently with no toast.
        if (fragment.getHospitals() == null) return
        val items = fragment.getHospitals()!!.map { it.name }.toTypedArray()
        val builder = androidx.appcompat.app.AlertDialog.Builder(fragment.context!!)
        builder.apply {
            setTitle(fragment.getString(R.string.please_select_hospital))
            setItems(items, HospitalItemClickListener(this@HospitalPickerClickListener))
        }
        builder.create().show()
    }
}
