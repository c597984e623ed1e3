/*
 * Validates the referral form on submit and sends the chosen ids and typed texts to the presenter
 * only if every check passes. The checks run in form order and stop at the first failure with a
 * single toast, so the user sees one problem at a time. When the call is built, the text fields
 * are read again from the view.
 */
package app.school.presenter

import android.view.View
import android.widget.EditText
import cn.torlaro.module_arch.extend.toast
import com.zallerel.hdf.service.R
import com.zallerel.hdf.service.ui.quickReferral.ReferralFragment
import com.blankj.utilcode.util.RegexUtils

class SubmitClickListener(private val fragment: ReferralFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // All three selections must exist because their ids are needed below, and the !! there
        // depends on this check.
        if (fragment.getHospital() == null || fragment.getDepartment() == null || fragment.getDoctor() == null) {
            fragment.activity?.toast(fragment.getString(R.string.hospital_or_departments_or_doctor_no_select))
            return
        }

        // RegexUtils.isMobileExact decides whether the user phone is acceptable; on false the phone
        // error shows.
        if (!RegexUtils.isMobileExact(fragment.requireView().findViewById<EditText>(R.id.viewUserPhone).text)) {
            fragment.activity?.toast(fragment.getString(R.string.please_enter_right_phone))
            return
        }

        val referralSource = fragment.requireView().findViewById<EditText>(R.id.viewSource).text
        // Only emptiness is checked, so text made only of spaces passes.
        if (referralSource.isNullOrEmpty()) {
            fragment.activity?.toast(fragment.getString(R.string.Please_enter_the_source))
            return
        }

        // Like the source and the description, the patient name only has to be non-empty, and no
        // format is checked.
        val patientName = fragment.requireView().findViewById<EditText>(R.id.viewPatientName).text
        if (patientName.isNullOrEmpty()) {
            fragment.activity?.toast(fragment.getString(R.string.please_enter_patient_name))
            return
        }

        // The patient phone goes through the same RegexUtils.isMobileExact check as the user phone.
        if (!RegexUtils.isMobileExact(fragment.requireView().findViewById<EditText>(R.id.viewPatientPhone).text)) {
            fragment.activity?.toast(fragment.getString(R.string.please_enter_patient_phone))
            return
        }

        val describe =
            fragment.requireView().findViewById<EditText>(R.id.viewDescribe).text
        if (describe.isNullOrEmpty()) {
            fragment.activity?.toast(fragment.getString(R.string.please_enter_description))
            return
        }

        // The arguments follow the interface order: hospital, department, doctor, source, user
        // phone, patient name, patient phone, description. Each field is read again and turned
        // into a String here.
        fragment.presenter?.submitReferral(
            fragment.getHospital()!!.id,
            fragment.getDepartment()!!.id,
            fragment.getDoctor()!!.id,
            fragment.requireView().findViewById<EditText>(R.id.viewSource).text.toString(),
            fragment.requireView().findViewById<EditText>(R.id.viewUserPhone).text.toString(),
            fragment.requireView().findViewById<EditText>(R.id.viewPatientName).text.toString(),
            fragment.requireView().findViewById<EditText>(R.id.viewPatientPhone).text.toString(),
            fragment.requireView().findViewById<EditText>(R.id.viewDescribe).text.toString()
        )
    }
}
