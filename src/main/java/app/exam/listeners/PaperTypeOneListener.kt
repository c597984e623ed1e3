/*
 * Reports paper type 1 to the dialog's optional callback and then dismisses. With no callback set,
 * it only dismisses.
 */
package app.exam.listeners

import android.view.View
import com.zallerel.hdf.exam.view.PaperTypDialog

class PaperTypeOneListener constructor(private val dialog: PaperTypDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.callBack?.invoke(1)
        dialog.dismiss()
    }

}
