/*
 * Dialog button listener that closes the dialog and then opens the /user/info route through
 * ARouter.
 */
package app.main

import cn.torlaro.SweetAlertDialog.SweetAlertDialog
import com.alibaba.android.arouter.launcher.ARouter

object UserInfoClickListener : SweetAlertDialog.OnSweetClickListener {
    override fun onClick(dialog: SweetAlertDialog) {
        dialog.dismiss()
        ARouter.getInstance().build("/user/info").navigation()
    }
}
