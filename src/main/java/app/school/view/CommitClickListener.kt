/*
 * Reads the personal-information form of CommitSchoolFragment on click, but only after the
 * fragment's own check passes. It bundles the fields and the chosen profession and school ids into
 * a TrainingUserInfo and passes it to the fragment's commit listener.
 */
package app.school.view

import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup

import com.zallerel.hdf.service.R
import com.zallerel.hdf.service.entity.TrainingUserInfo
import com.zallerel.hdf.service.ui.study.CommitSchoolFragment

class CommitClickListener(private val fragment: CommitSchoolFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // If checkDataOf returns false the click does nothing further here.
        if (fragment.checkDataOf()) {

            // Any checked id other than viewFemale, including no selection (-1), picks the male
            // button, so sex is never empty.
            val viewSex: RadioButton =
                if (fragment.requireView().findViewById<RadioGroup>(R.id.viewSex)
                        .checkedRadioButtonId == R.id.viewFemale
                ) {
                    fragment.requireView().findViewById(R.id.viewFemale)
                } else {
                    fragment.requireView().findViewById(R.id.viewMale)
                }
            // Sex is taken from the button's label text, not from a code.
            val sex = viewSex.text.toString()
            val name = fragment.requireView().findViewById<EditText>(R.id.viewUserName).text.toString()
            val idCard = fragment.requireView().findViewById<EditText>(R.id.viewUserIDCard).text.toString()
            val phone = fragment.requireView().findViewById<EditText>(R.id.viewPhone).text.toString()
            val email = fragment.requireView().findViewById<EditText>(R.id.viewEmail).text.toString()
            val qq = fragment.requireView().findViewById<EditText>(R.id.viewQQ).text.toString()

            // The argument order (name, idCard, sex, phone, email, qq, profession id, school id)
            // must match the constructor; a missing id is sent as "".
            val info = TrainingUserInfo(name,
                idCard,sex,phone,email,qq,fragment.getProfessionId()?:"",fragment.getSchoolId()?:"")
            // With no listener set, the built info is silently dropped.
            fragment.getCommitListener()?.invoke(info)
        }
    }
}
