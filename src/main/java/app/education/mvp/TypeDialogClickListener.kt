/*
 * Applies a picked type: stores types[which] and shows its name, clears the profession and school
 * choices and lists and restores their prompt texts, then requests the new type's professions.
 */
package app.education.mvp

import android.content.DialogInterface
import android.widget.TextView
import com.zallerel.hdf.service.R

class TypeDialogClickListener(private val typeButtonListener: TypeButtonClickListener): DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        typeButtonListener.fragment.let { fragment ->
            fragment.educationType = fragment.types!![which]
            fragment.requireView().findViewById<TextView>(R.id.viewType).text = fragment.educationType?.name ?: ""
            // A new type invalidates the chosen profession and school, and their lists
            fragment.educationProfession = null
            fragment.professions = null
            fragment.schools = null
            fragment.requireView().findViewById<TextView>(R.id.viewProfession).text = fragment.getString(R.string.please_select_profession)
            fragment.educationSchool = null
            fragment.requireView().findViewById<TextView>(R.id.viewSchool).text = fragment.getString(R.string.please_select_school)
            // Professions return through ProfessionCallback. Until the fragment sets them,
            // professions stays null, so the profession button shows a toast instead of opening
            // its dialog.
            fragment.presenter?.getEducationProfessionList(fragment.educationType?.id ?: "")
        }
    }
}
