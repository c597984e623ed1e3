/*
 * Shows the activity's address chooser under the fragment tag "address". If the activity has not
 * created the chooser, the tap does nothing.
 */
package address.location.ui

import android.view.View
import com.zallerel.hdf.me.ui.address.EditLocationActivity

class ShowAddressDialogListener(private val activity: EditLocationActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val owner = this.activity
        val addressChooseDialog = owner.addressChooseDialog
        if (addressChooseDialog != null) {
            addressChooseDialog.show(owner.supportFragmentManager, "address")
        }
    }
}
