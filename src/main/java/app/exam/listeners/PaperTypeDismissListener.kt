/*
 * Closes the paper type dialog on click without calling its callback, so no type is reported.
 */
package app.exam.listeners

import android.view.View
import com.zallerel.hdf.exam.view.PaperTypDialog

class PaperTypeDismissListener constructor(private val dialog: PaperTypDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }

}
