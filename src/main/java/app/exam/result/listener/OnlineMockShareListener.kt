/*
 * Turns each share outcome into a toast, with cancel, success and error each using their own
 * Runnable. runOnUiThread runs the Runnable at once on the UI thread and posts it there otherwise,
 * so every toast shows on the UI thread.
 */
package app.exam.result.listener

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import com.zallerel.hdf.exam.ui_new.result.OnlineMockResultAct

class OnlineMockShareListener(val activity: OnlineMockResultAct): PlatformActionListener {

    override fun onCancel(platform: Platform?, i: Int) = activity.runOnUiThread(ShareCancelToast(this))

    override fun onComplete(platform: Platform?, i: Int, hashMap: HashMap<String, Any>?) =
            activity.runOnUiThread(ShareSuccessToast(this))

    override fun onError(platform: Platform?, i: Int, throwable: Throwable?) =
            activity.runOnUiThread(ShareFailureToast(this))
}
