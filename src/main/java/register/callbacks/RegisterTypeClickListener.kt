/*
 * Handles a choice in the register type dialog by storing a type code on the fragment and showing
 * the chosen label.
 */
package register.callbacks

import android.content.DialogInterface
import android.widget.TextView
import com.zallerel.hdf.user.R
import com.zallerel.hdf.user.ui.register.RegisterFrag2

class RegisterTypeClickListener(private val fragment: RegisterFrag2) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, position: Int) {
        // Type code is the 1-based position prefixed with "0"
        fragment.userType = "0${position + 1}"
        // position must index typeList in the dialog's item order; for example, position 2 gives
        // code "03" and typeList[2].
        fragment.view!!.findViewById<TextView>(R.id.viewTvType)
            .setText(fragment.typeList[position])
        dialog.dismiss()
    }
}
