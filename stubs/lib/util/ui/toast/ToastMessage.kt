// Stands in for lib.util.ui.toast.ToastMessage, utilcode's ToastUtils under another name: hands on to it.
package lib.util.ui.toast

import com.blankj.utilcode.util.ToastUtils

object ToastMessage {
    /** ToastUtils.showShort */
    fun show(message: CharSequence) = ToastUtils.showShort(message)
}
