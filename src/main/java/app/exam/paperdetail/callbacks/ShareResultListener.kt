/*
 * Receives share results from the ShareSDK platform. Cancel and success both reload the paper
 * detail, using id 0 if none is loaded. Cancel and error each show a toast.
 */
package app.exam.paperdetail.callbacks

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener

import com.zallerel.hdf.exam.ui_new.paper.detail.ExamPaperDetailAct

import java.util.HashMap

/**
 * 分享结果回调
 */
class ShareResultListener(val activity: ExamPaperDetailAct) : PlatformActionListener {

    override fun onCancel(platform: Platform?, action: Int) {
        activity.getViewModel().getDetail(activity.paperDetail?.id ?: 0L)
        // Toasts are posted through runOnUiThread so they show on the main thread whichever thread
        // calls back.
        activity.runOnUiThread(ShareCancelToastTask(this))
    }

    override fun onComplete(platform: Platform?, action: Int, result: HashMap<String, Any>?) {
        activity.getViewModel().getDetail(activity.paperDetail?.id ?: 0L)
    }

    override fun onError(platform: Platform?, action: Int, throwable: Throwable?) {
        activity.runOnUiThread(ShareFailToastTask(this))
    }
}
