/*
 * Implements the BaseActivityAbs dialog hooks with one SweetAlertDialog kept per activity. Every
 * show method calls showMessage, which builds the dialog on first use and afterwards only changes
 * its type and text. Each caller then sets its own buttons and cancel behaviour. dismissDialog
 * hides the dialog but keeps the instance for reuse, while releaseDialog drops it so the next show
 * call builds a fresh one.
 */
package cn.torlaro.module_arch.ui

import android.os.Bundle

import cn.torlaro.SweetAlertDialog.SweetAlertDialog
import cn.torlaro.module_arch.abs.BaseActivityAbs

abstract class BaseActivity : BaseActivityAbs(){

    /**
     * Null until the first show call, and null again after releaseDialog; getSweetDialog returns
     * it as is, so callers must handle null.
     */
    private var dialog: SweetAlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    // Reuses one dialog: switches its alert type, sets the text and shows it if hidden
    private fun showMessage(message: String, type: Int): SweetAlertDialog {
        // The type given to the constructor is applied again just below by changeAlertType, so a
        // new dialog and a reused one end up in the same state.
        if (dialog == null) {
            dialog = SweetAlertDialog(this, type)
        }
        dialog?.setCanceledOnTouchOutside(false)
        dialog!!.changeAlertType(type)
        dialog!!.setTitleText("提示")
        dialog!!.setContentText(message)
        // When the dialog is already visible, only its type and text change, and no second show
        // call is made.
        if (!dialog!!.isShowing)
            dialog!!.show()
        return dialog!!
    }


    override fun dismissDialog() {
        dialog?.let {
            // Switches the kept dialog to alert type 3 and hides its confirm button before
            // dismissing; the instance stays in the field for the next showMessage call.
            it.changeAlertType(3)
            it.hideConfirmButton()
            it.dismiss()
        }
    }

    override fun releaseDialog() {
        // Clearing the reference means the activity no longer holds the dialog, and the next show
        // call creates a new one.
        dialog?.dismiss()
        dialog = null
    }

    override fun getSweetDialog(): SweetAlertDialog? {
        return dialog
    }

    override fun showErrorMessage(message: String) {
        // Alert type 1 with no cancel button; touch-outside cancelling stays off as showMessage
        // left it.
        showMessage(message, 1).showCancelButton(false)
    }

    override fun showSuccessMessage(message: String, confirmText: String) {
        val dialog = showMessage(message, 2)
        dialog.setConfirmText(confirmText)
        dialog.showCancelButton(false)
        dialog.setCanceledOnTouchOutside(false)
        // Alert type 2 with cancelling disabled as well, so neither outside touches nor cancel
        // requests close it.
        dialog.setCancelable(false)

    }

    override fun showWarningCancelMessage(message: String, cancelText: String) {
        val dialog = showMessage(message, 3)
        dialog.setCancelText(cancelText)
        dialog.showCancelButton(true)
    }

    override fun showWarningCancelOrConfirmMessage(message: String, confirmText: String, cancelText: String) {
        val dialog = showMessage(message, 3)
        dialog.setCancelText(cancelText)
        dialog.setConfirmText(confirmText)
        dialog.showCancelButton(true)
        // Unlike the other warnings, this variant turns touch-outside cancelling back on after
        // showMessage turned it off.
        dialog.setCanceledOnTouchOutside(true)
    }

    override fun showWarningConfirmMessage(message: String, confirmText: String) {
        val dialog = showMessage(message, 3)
        dialog.setConfirmText(confirmText)
        dialog.showCancelButton(false)
        dialog.setCanceledOnTouchOutside(false)
    }

    override fun showWarningMessage(message: String) {
        val dialog = showMessage(message, 5)
        dialog.showCancelButton(false)
        // Alert type 5 with both buttons hidden and cancelling disabled, so within this class only
        // dismissDialog or releaseDialog closes it.
        dialog.hideConfirmButton()
        dialog.setCancelable(false)
    }

}
