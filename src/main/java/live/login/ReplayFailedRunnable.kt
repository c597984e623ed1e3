/*
 * After a failed replay login, shows an error message with the exception text appended, then gives
 * the sweet dialog a single confirm button.
 */
package live.login

import com.bokecc.sdk.mobile.live.Exception.DWLiveException

class ReplayFailedRunnable(
    val replayListener: ReplayLoginListener,
    val exception: DWLiveException?
) : Runnable {
    override fun run() {
        replayListener.activity.showErrorMessage("进入回放失败," + (exception?.message ?: ""))
        // If getSweetDialog returns null, the button setup is skipped.
        replayListener.activity.getSweetDialog()?.let {
            it.showCancelButton(false)
            it.setConfirmText("确认")
            it.setConfirmClickListener(ReplayFailedClickListener(this))
        }
    }
}
