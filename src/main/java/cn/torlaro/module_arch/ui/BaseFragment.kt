/*
 * Keeps one SweetAlertDialog per fragment, created on the first show call and reused: showMessage
 * switches its type and text, then each public method sets buttons and cancel behaviour for its
 * case. A later call inherits any setting it does not set itself, and onDestroyView releases the
 * dialog.
 */
package cn.torlaro.module_arch.ui

import cn.torlaro.SweetAlertDialog.SweetAlertDialog

import androidx.fragment.app.Fragment

/**
 * The fragment side of BaseActivity: at most one dialog per fragment, reconfigured by every show
 * call (types: 1 error, 2 success, 3 warning, 5 progress).
 */
abstract class BaseFragment : Fragment() {

    /**
     * Null until the first show call with a context, and again after releaseDialog.
     */
    private var dialog: SweetAlertDialog? = null

    val sweetDialog: SweetAlertDialog?
        @JvmName("sweetDialogOf") get() = dialog

    fun getSweetDialog(): SweetAlertDialog? = dialog

    // Reuses one dialog: switches its alert type, sets the text and shows it if hidden
    private fun showMessage(message: String, type: Int): SweetAlertDialog? {
        // Without a context, as when the fragment is detached, nothing is shown and null is
        // returned, so every caller stops.
        val context = context ?: return null
        if (dialog == null) {
            dialog = SweetAlertDialog(context, type)
        }
        dialog?.setCanceledOnTouchOutside(false)
        dialog!!.changeAlertType(type)
        dialog!!.setTitleText("提示")
        dialog!!.setContentText(message)
        if (!dialog!!.isShowing)
            dialog!!.show()
        return dialog
    }

    open fun dismissDialog() {
        dialog?.let {
            // The instance is kept, so the next show call reuses it and starts from these
            // settings.
            it.changeAlertType(3)
            it.hideConfirmButton()
            it.dismiss()
        }
    }

    /**
     * Unlike dismissDialog, drops the instance, so the next show call builds a new dialog from the
     * current context.
     */
    open fun releaseDialog() {
        dialog?.dismiss()
        dialog = null
    }

    open fun showErrorMessage(message: String) {
        // Only hides the cancel button; confirm text and cancelability stay as the previous call
        // left them.
        showMessage(message, 1)?.showCancelButton(false)
    }

    open fun showSuccessMessage(message: String, confirmText: String = "确定") {
        val dialog = showMessage(message, 2) ?: return
        dialog.setConfirmText(confirmText)
        dialog.showCancelButton(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
    }

    open fun showWarningCancelMessage(message: String, cancelText: String = "取消") {
        val dialog = showMessage(message, 3) ?: return
        dialog.setCancelText(cancelText)
        dialog.showCancelButton(true)
    }

    open fun showWarningCancelOrConfirmMessage(message: String, confirmText: String = "确定", cancelText: String = "取消") {
        val dialog = showMessage(message, 3) ?: return
        dialog.setCancelText(cancelText)
        dialog.setConfirmText(confirmText)
        dialog.showCancelButton(true)
        // showMessage resets outside-touch cancelling to false on each call, and this is the only
        // method that turns it back on.
        dialog.setCanceledOnTouchOutside(true)
    }

    open fun showWarningConfirmMessage(message: String, confirmText: String = "确定") {
        val dialog = showMessage(message, 3) ?: return
        dialog.setConfirmText(confirmText)
        dialog.showCancelButton(false)
        dialog.setCanceledOnTouchOutside(false)
    }

    open fun showWarningMessage(message: String) {
        val dialog = showMessage(message, 5) ?: return
        dialog.showCancelButton(false)
        dialog.hideConfirmButton()
        dialog.setCancelable(false)
    }

    override fun onDestroyView() {
        // Dismisses and drops the dialog whenever the view goes, so a recreated view starts with a
        // new one.
        releaseDialog()
        super.onDestroyView()
    }
}
