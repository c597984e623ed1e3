/*
 * Closes the success dialog with its animation, then finishes the observer's activity with the
 * transition-aware finish.
 */
package updatepassword.callbacks

import cn.torlaro.SweetAlertDialog.SweetAlertDialog

class PasswordSuccessDialogListener(private val host: PasswordChangedObserver<*>) :
    SweetAlertDialog.OnSweetClickListener {
    override fun onClick(sweetAlertDialog: SweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation()
        host.activity.supportFinishAfterTransition()
    }
}
