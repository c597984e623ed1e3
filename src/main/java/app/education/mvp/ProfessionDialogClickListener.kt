/*
 * Applies a picked profession: stores it and shows its name, resets the school choice and list,
 * then asks the presenter for that profession's schools.
 */
package app.education.mvp

import android.content.DialogInterface
import android.widget.TextView
import com.zallerel.hdf.service.R

class ProfessionDialogClickListener(private val professionButtonListener: ProfessionButtonClickListener): DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        professionButtonListener.fragment.let { fragment ->
            fragment.educationProfession = fragment.professions!![which]
            fragment.requireView().findViewById<TextView>(R.id.viewProfession).text = fragment.educationProfession?.name ?: ""
            // A new profession invalidates the chosen school and the school list
            fragment.educationSchool = null
            fragment.schools = null
            fragment.requireView().findViewById<TextView>(R.id.viewSchool).text = fragment.getString(R.string.please_select_school)
            // The school list arrives later through SchoolCallback. Until the fragment sets it,
            // schools stays null and the school button only shows a toast.
            fragment.presenter?.getEducationSchool(fragment.educationProfession?.id ?: "")
        }
    }
}
