/*
 * Reacts to share results. Completion and cancel both ask the viewModel to unlock the current mock
 * (id 0 when none is loaded). Cancel and error also show a toast.
 */
package exam.index.listener

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import com.zallerel.hdf.exam.ui_new.exam.ExamIndexAct

/**
 * Desc: 分享的监听方法
 */
class ShareActionListener constructor(val activity: ExamIndexAct) : PlatformActionListener {

    override fun onComplete(platform: Platform?, i: Int, hashMap: HashMap<String, Any>?) {
        activity.viewModel.unlock(activity.onlineMock?.id ?: 0)
    }

    override fun onCancel(platform: Platform?, i: Int) {
        activity.viewModel.unlock(activity.onlineMock?.id ?: 0)
        // runOnUiThread shows the toast on the main thread, whatever thread delivers the share
        // callback.
        activity.runOnUiThread(ShareCancelRunnable(this))
    }

    override fun onError(platform: Platform?, i: Int, throwable: Throwable?) {
        // An error only shows a message; unlock is not requested.
        activity.runOnUiThread(ShareFailRunnable(this))
    }
}
