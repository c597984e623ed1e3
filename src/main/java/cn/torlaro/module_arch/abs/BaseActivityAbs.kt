/*
 * Subclasses supply the dialog methods, and this class adds toolbar setup and releases the dialog
 * on destroy. The sweetDialog getter is renamed for the JVM so it does not clash with
 * getSweetDialog.
 */
package cn.torlaro.module_arch.abs

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import cn.torlaro.SweetAlertDialog.SweetAlertDialog

/**
 * The dialog contract every screen offers: one kept SweetAlert dialog switched between the
 * message types (1 error, 2 success, 3 warning, 5 progress).
 */
abstract class BaseActivityAbs : AppCompatActivity() {

    /** The kept dialog, or null before the first message; also read as `sweetDialog`. */
    abstract fun getSweetDialog(): SweetAlertDialog?

    val sweetDialog: SweetAlertDialog?
        @JvmName("sweetDialogOf") get() = getSweetDialog()

    abstract fun dismissDialog()

    abstract fun releaseDialog()

    abstract fun showErrorMessage(message: String)

    abstract fun showSuccessMessage(message: String, confirmText: String = "确定")

    abstract fun showWarningCancelMessage(message: String, cancelText: String = "取消")

    abstract fun showWarningCancelOrConfirmMessage(message: String, confirmText: String = "确定", cancelText: String = "取消")

    abstract fun showWarningConfirmMessage(message: String, confirmText: String = "确定")

    /** Type 5: a progress message without buttons. */
    abstract fun showWarningMessage(message: String)

    /** Makes the toolbar the action bar; its navigation icon closes the screen. */
    open fun setToolbar(toolbar: Toolbar?) {
        // A null toolbar leaves the action bar as it was.
        toolbar ?: return
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // Goes through onBackPressed, so a subclass's own back handling also applies to the
        // navigation icon.
        toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun onDestroy() {
        // releaseDialog runs before super.onDestroy, while the activity is still alive.
        releaseDialog()
        super.onDestroy()
    }
}
