/*
 * Dialog button handler that closes the dialog with its animation and then finishes the course
 * payment activity.
 */
package app.order.pay.mvp

import cn.torlaro.SweetAlertDialog.SweetAlertDialog
import com.zallerel.hdf.shopping.ui.order.pay.CoursePayActivity

class CloseDialogListener(private val activity: CoursePayActivity) : SweetAlertDialog.OnSweetClickListener {
    override fun onClick(sweetAlertDialog: SweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation()
        activity.finish()
    }
}
