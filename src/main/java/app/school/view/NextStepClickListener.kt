/*
 * Handles the next-step button. It checks that a profession and a hospital are chosen and that the
 * agreement box is ticked, then passes both ids to the fragment's commit listener.
 */
package app.school.view

import android.view.View
import android.widget.CheckBox

import cn.torlaro.module_arch.extend.toast

import com.zallerel.hdf.service.R
import com.zallerel.hdf.service.ui.study.SelectSchoolFragment

/**已选择完专业和院校，去填写个人信息*/
class NextStepClickListener(private val fragment: SelectSchoolFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // and is the non-short-circuit Boolean infix, so both getters always run; both values must
        // be non-null.
        if ((fragment.getCurrentTrainingProfession() != null) and (fragment.getCurrentHospital() != null)) {
            // An unticked agreement shows a toast and stops the flow here.
            if (fragment.requireView().findViewById<CheckBox>(R.id.viewChecked).isChecked.not()) {
                fragment.activity?.toast(fragment.getString(R.string.Please_agree_to_the_agreement_and_continue))
                return
            }
                    // Sends the profession id and the hospital's fwFurtherHospitalId; "" is only a
                    // fallback, since both objects were checked above.
                    fragment.getCommitClickListener()?.invoke(
                        fragment.getCurrentTrainingProfession()?.id ?: "",
                        fragment.getCurrentHospital()?.fwFurtherHospitalId ?: ""
                    )
        } else {
            fragment.activity?.toast(fragment.getString(R.string.no_select_profession_or_hospital))
        }
    }
}
