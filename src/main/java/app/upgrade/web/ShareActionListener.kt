/*
 * Turns the share SDK's outcomes into toasts for the user. Each callback hands a Runnable to
 * runOnUiThread, so the toast shows on the UI thread whichever thread reports. The Runnables reach
 * the activity through this listener's public activity property.
 */
package app.upgrade.web

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import com.zallerel.hdf.ui.web.WebActivity
import java.util.HashMap

class ShareActionListener(val activity: WebActivity) : PlatformActionListener {

    override fun onCancel(p0: Platform?, p1: Int) {
        activity.runOnUiThread(ShareCancelToast(this))
    }

    override fun onComplete(p0: Platform?, p1: Int, p2: HashMap<String, Any>?) {
        activity.runOnUiThread(ShareSuccessToast(this))
    }

    override fun onError(p0: Platform?, p1: Int, p2: Throwable?) {
        activity.runOnUiThread(ShareFailureToast(this))
    }
}
