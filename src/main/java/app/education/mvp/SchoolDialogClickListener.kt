/*
 * Stores the school picked from the dialog, indexed by its row position in schools, and shows its
 * name in the school field.
 */
package app.education.mvp

import android.content.DialogInterface
import android.widget.TextView
import com.zallerel.hdf.service.R

class SchoolDialogClickListener(private val schoolButtonListener: SchoolButtonClickListener): DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        schoolButtonListener.fragment.let { fragment ->
            fragment.educationSchool = fragment.schools!![which]
            fragment.requireView().findViewById<TextView>(R.id.viewSchool).text = fragment.educationSchool?.schoolName
        }
    }
}
