/*
 * Confirm handler for the dialog shown after a successful registration: it opens the login screen
 * prefilled with the registered phone and the typed password, then dismisses the dialog and closes
 * the registration activity.
 */
package register.callbacks

import android.widget.EditText
import cn.torlaro.SweetAlertDialog.SweetAlertDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.hdf.user.R

class LoginAfterRegisterClickListener(val owner: Register2ResultObserver) :
    SweetAlertDialog.OnSweetClickListener {

    override fun onClick(sweetAlertDialog: SweetAlertDialog) {
        ARouter.getInstance().build("/user/login")
            .withString("phone", owner.fragment.phone)
            .withString("password", owner.fragment.requireView().findViewById<EditText>(R.id.viewEditPassword).text.toString())
            .navigation()
        sweetAlertDialog.dismiss()
        owner.fragment.activity?.finish()
    }

}
