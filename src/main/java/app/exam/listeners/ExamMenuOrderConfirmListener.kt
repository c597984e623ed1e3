/*
 * Passes the selected position and pay type to the lambda listener and to onItemSelectListener,
 * each only if set, then dismisses the dialog.
 */
package app.exam.listeners

import android.view.View
import com.zallerel.hdf.exam.view.ExamMenuOrderFragmentDialog

class ExamMenuOrderConfirmListener(
        private val dialog: ExamMenuOrderFragmentDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.listener?.invoke(
                dialog.selectPosition,
                dialog.payType
        )
        dialog.onItemSelectListener?.onItemSelected(
                dialog.selectPosition, dialog.payType
        )
        dialog.dismiss()
    }
}
