/*
 * Confirm handler for the replay failure dialog; it finishes the login activity, reached through
 * the owner runnable.
 */
package live.login

import cn.torlaro.SweetAlertDialog.SweetAlertDialog

class ReplayFailedClickListener(val owner: ReplayFailedRunnable) : SweetAlertDialog.OnSweetClickListener {
    override fun onClick(dialog: SweetAlertDialog) {
        owner.replayListener.activity.finish()
    }
}
