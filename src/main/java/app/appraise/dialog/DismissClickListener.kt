/*
 * Click listener that closes the given EditDialogFrag, whatever view was clicked.
 */
package app.appraise.dialog

import android.view.View
import com.zallerel.hdf.appraise.view.EditDialogFrag

class DismissClickListener(private val dialog: EditDialogFrag) : View.OnClickListener{
    override fun onClick(v: View?) {
        dialog.dismiss()
    }

}
