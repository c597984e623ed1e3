/*
 * Handles a tap in the hospital dialog. It stores the hospital at that index and shows its name.
 * It then clears the department and doctor and requests the departments of the new hospital.
 */
package app.school.presenter

import android.content.DialogInterface
import android.widget.TextView
import com.zallerel.hdf.service.R

class HospitalItemClickListener(private val hospitalPicker: HospitalPickerClickListener) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        hospitalPicker.fragment.setHospital(hospitalPicker.fragment.getHospitals()!![which])
        hospitalPicker.fragment.requireView()
            .findViewById<TextView>(R.id.viewHospital).text =
            hospitalPicker.fragment.getHospital()?.name ?: ""
        // The department and doctor belong to the old hospital, so both are cleared and their
        // labels return to the prompts. Without this, a stale pair would still pass the submit
        // check.
        hospitalPicker.fragment.setDepartment(null)
        hospitalPicker.fragment.requireView()
            .findViewById<TextView>(R.id.viewDepartments).text =
            hospitalPicker.fragment.getString(R.string.please_select_departments)
        hospitalPicker.fragment.setDoctor(null)
        hospitalPicker.fragment.requireView()
            .findViewById<TextView>(R.id.viewDoctor).text =
            hospitalPicker.fragment.getString(R.string.please_select_doctor)
        // A missing hospital id is sent as an empty string.
        hospitalPicker.fragment.presenter?.getReferralDepartments(hospitalPicker.fragment.getHospital()?.id ?: "")
    }
}
