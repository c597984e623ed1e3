/*
 * Handles share results from the share SDK. Cancel and error show toasts, and completion asks the
 * view model to unlock the fragment's current menu item.
 */
package exam.list.callback

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import com.zallerel.hdf.exam.ui.list.ExamListFragment
import android.os.Handler
import android.os.Looper

class ShareResultListener(private val fragment: ExamListFragment) : PlatformActionListener {
    override fun onCancel(platform: Platform?, action: Int) {
        // Posting to the main looper lets the toast show even when this callback runs off the UI
        // thread.
        fragment.context?.let { Handler(Looper.getMainLooper()).post { ShareCancelToast.instance(it) } }
    }

    override fun onComplete(platform: Platform?, action: Int, data: HashMap<String, Any>?) {
        // The fragment's questionMenuResult must be set before sharing, or the !! throws. A
        // missing platform name is passed as an empty string.
        fragment.viewModel.unLockMenu(fragment.questionMenuResult!!.id, fragment.questionMenuResult!!, fragment.index, platform?.name?:"")
    }

    override fun onError(platform: Platform?, action: Int, throwable: Throwable?) {
        fragment.context?.let { Handler(Looper.getMainLooper()).post { ShareFailToast.instance(it) } }
    }
}
