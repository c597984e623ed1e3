/*
 * After a failed live login, shows an error message with the exception text appended, then gives
 * the sweet dialog a single confirm button.
 */
package live.login

import com.bokecc.sdk.mobile.live.Exception.DWLiveException

class LoginFailedRunnable(val loginListener: LiveLoginListener, val exception: DWLiveException?) : Runnable {
    override fun run() {
        loginListener.activity.showErrorMessage("登录直播间失败," + (exception?.message ?: ""))
        // If getSweetDialog returns null, the button setup is skipped.
        loginListener.activity.getSweetDialog()?.let {
            it.showCancelButton(false)
            it.setConfirmText("确认")
            it.setConfirmClickListener(LoginFailedClickListener(this))
        }
    }
}
