package address.location.ui

import cn.torlaro.SweetAlertDialog.SweetAlertDialog
import com.zallerel.hdf.me.ui.address.EditLocationActivity

/**
 * Confirms leaving the editor: the dialog closes with its animation, then the activity finishes
 * with result -1.
 */
class ConfirmExitListener(private val activity: EditLocationActivity) :
    SweetAlertDialog.OnSweetClickListener {
    override fun onClick(sweetAlertDialog: SweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation()
        this.activity.setResult(-1)
        this.activity.supportFinishAfterTransition()
    }
}
