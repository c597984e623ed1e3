/*
 * Receives share results and maps cancel, complete and error each to its own toast runnable. Every
 * result goes through runOnUiThread, which runs the toast at once when already on the UI thread
 * and otherwise posts it there.
 */
package app.me.share.callback

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import com.zallerel.hdf.me.ui.share.ShareAct

/**
 * ShareAct - 分享回调监听
 */
class ShareResultListener(val activity: ShareAct) : PlatformActionListener {
    override fun onCancel(platform: Platform?, i: Int) {
        activity.runOnUiThread(ShareCancelToast(this))
    }

    override fun onComplete(platform: Platform?, i: Int, hashMap: HashMap<String, Any>?) {
        activity.runOnUiThread(ShareSuccessToast(this))
    }

    override fun onError(platform: Platform?, i: Int, throwable: Throwable?) {
        activity.runOnUiThread(ShareErrorToast(this))
    }
}
