/*
 * Shows a dialog of the loaded types and routes the picked row to TypeDialogClickListener.
 */
package app.education.mvp

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.zallerel.hdf.service.R
import com.zallerel.hdf.service.ui.education.EducationFragment

class TypeButtonClickListener(val fragment: EducationFragment): View.OnClickListener {

    override fun onClick(v: View) {
        // Before the type list is set, the tap does nothing and shows no toast.
        if (fragment.types != null) {
            AlertDialog.Builder(fragment.context!!).apply {
                setTitle(fragment.getString(R.string.select_type))
                setItems(fragment.types!!.map { it.name }.toTypedArray(), TypeDialogClickListener(this@TypeButtonClickListener))
            }.create().show()
        }
    }
}
