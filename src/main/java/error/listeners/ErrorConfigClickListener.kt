/*
 * Opens the fragment's configuration dialog when the bound view is clicked.
 */
package error.listeners

import android.view.View
import com.zallerel.hdf.exam.ui_new.mistakes.error.ErrorFrag

class ErrorConfigClickListener(
    private val fragment: ErrorFrag
) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.showConfigDialog()
    }
}
