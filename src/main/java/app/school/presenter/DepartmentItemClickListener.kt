/*
 * Handles a tap on one department in the picker dialog. It stores the department at that index in
 * the fragment and shows its name. It then clears any chosen doctor and asks the presenter for the
 * doctors of the new department.
 */
package app.school.presenter

import android.content.DialogInterface
import android.widget.TextView
import com.zallerel.hdf.service.R

class DepartmentItemClickListener(private val departmentPicker: DepartmentPickerClickListener) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        departmentPicker.fragment.setDepartment(departmentPicker.fragment.getDepartments()!![which])
        departmentPicker.fragment.requireView()
            .findViewById<TextView>(R.id.viewDepartments).text =
            departmentPicker.fragment.getDepartment()?.name ?: ""
        // The doctor belonged to the previous department, so it is reset and its label goes back
        // to the prompt.
        departmentPicker.fragment.setDoctor(null)
        departmentPicker.fragment.requireView()
            .findViewById<TextView>(R.id.viewDoctor).text =
            departmentPicker.fragment.getString(R.string.please_select_doctor)
        // A missing department id is sent as an empty string.
        departmentPicker.fragment.presenter?.getReferralDoctor(departmentPicker.fragment.getDepartment()?.id ?: "")
    }
}
