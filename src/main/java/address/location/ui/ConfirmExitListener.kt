package address.location.ui

import android.app.Activity
import cn.torlaro.SweetAlertDialog.SweetAlertDialog
import com.zallerel.hdf.me.ui.address.EditLocationActivity

/**
 * Confirms leaving the editor: the dialog closes with its animation, then the activity finishes
 * with RESULT_OK.
 */
class ConfirmExitListener(private val activity: EditLocationActivity) :
    SweetAlertDialog.OnSweetClickListener {
    override fun onClick(sweetAlertDialog: SweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation()
        this.activity.setResult(Activity.RESULT_OK)
        this.activity.supportFinishAfterTransition()
    }
}
