/*
 * Confirm handler for the live login failure dialog; it finishes the login activity, reached
 * through the owner runnable.
 */
package live.login

import cn.torlaro.SweetAlertDialog.SweetAlertDialog

class LoginFailedClickListener(val owner: LoginFailedRunnable) : SweetAlertDialog.OnSweetClickListener {
    override fun onClick(dialog: SweetAlertDialog) {
        owner.loginListener.activity.finish()
    }
}
