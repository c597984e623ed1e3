/*
 * Validates the form when the submit button is tapped. When it passes, hands the chosen ids with
 * the typed name and phone to the presenter's submit.
 */
package app.education.mvp

import android.view.View
import android.widget.EditText
import cn.torlaro.module_arch.extend.toast
import com.blankj.utilcode.util.RegexUtils
import com.zallerel.hdf.service.R
import com.zallerel.hdf.service.ui.education.EducationFragment

class SubmitClickListener(val fragment: EducationFragment): View.OnClickListener {

    override fun onClick(v: View) {
        // Checks run in order: profession and school chosen, name non-empty, then phone accepted
        // by RegexUtils.isMobileExact. Only the first failing check is toasted.
        if (fragment.educationProfession == null || fragment.educationSchool == null) {
            fragment.activity?.toast(fragment.getString(R.string.professionAndSchoolError))
        }else if (fragment.requireView().findViewById<EditText>(R.id.viewUserName).text.isNullOrEmpty()) {
            fragment.activity?.toast(fragment.getString(R.string.please_enter_name))
        }else if (!RegexUtils.isMobileExact(fragment.requireView().findViewById<EditText>(R.id.viewUserPhone).text)) {
            fragment.activity?.toast(fragment.getString(R.string.please_enter_phone_num))
        }else {
            // Name and phone are read again from the fields as typed, and ids that are null are
            // sent as empty strings.
            fragment.presenter?.submit(fragment.educationType?.id ?: "",
                fragment.educationProfession?.id ?: "",
                fragment.educationSchool?.id ?: "",
                fragment.requireView().findViewById<EditText>(R.id.viewUserName).text.toString(),
                fragment.requireView().findViewById<EditText>(R.id.viewUserPhone).text.toString())
        }
    }
}
