/*
 * Maps each ModelActionEvent onto a screen's dialog methods, which are passed in as lambdas so one
 * routine serves both activity and fragment. The context is a lambda because it may be null, and
 * toasts are then skipped.
 */
package cn.torlaro.module_arch.architecture.mvvm

import android.content.Context

import cn.torlaro.module_arch.entity.ModelActionEvent
import cn.torlaro.module_arch.extend.toast

/**
 * The dialog calls a base screen offers (BaseActivity and BaseFragment have the same ones).
 */
internal class UiStateDialogs(
    val context: () -> Context?,
    val showWarningMessage: (String) -> Unit,
    val showSuccessMessage: (String) -> Unit,
    val showErrorMessage: (String) -> Unit,
    val dismissDialog: () -> Unit
)

/** Turns one UI action of a view model into the dialog or toast it stands for. */
internal fun UiStateDialogs.dispatch(event: ModelActionEvent?) {
    event ?: return
    val message = event.message ?: ""
    when (event.action) {
        // In BaseFragment, showWarningMessage is the progress dialog: type 5, no buttons and not
        // cancelable.
        ModelActionEvent.ACTION_PROCESSED -> showWarningMessage(message)
        ModelActionEvent.ACTION_SUCCESS -> showSuccessMessage(message)
        ModelActionEvent.ACTION_ERROR -> showErrorMessage(message)
        ModelActionEvent.ACTION_DISMISS -> {
            dismissDialog()
            if (message.isNotEmpty()) context()?.toast(message)
        }
        // Toasts even an empty message. An action outside the five constants matches no branch and
        // does nothing.
        ModelActionEvent.ACTION_TOAST -> context()?.toast(message)
    }
}
