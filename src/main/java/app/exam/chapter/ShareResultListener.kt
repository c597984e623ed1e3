/*
 * Reacts to ShareSDK share results for the chapter list: on cancel or error, a toast is posted to
 * the main looper when the fragment has a context, while success unlocks the fragment's current
 * menu item.
 */
package app.exam.chapter

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import com.zallerel.hdf.exam.ui_new.list.ExamChapterListFrag

class ShareResultListener(private val fragment: ExamChapterListFrag) : PlatformActionListener {
    override fun onCancel(platform: Platform?, action: Int) {
        fragment.context?.let {
            android.os.Handler(android.os.Looper.getMainLooper()).post { ShareCancelHandler(it) }
        }
    }

    override fun onComplete(platform: Platform?, action: Int, result: HashMap<String, Any>?) {
        // Requires questionMenuResult to be set before sharing; a null platform sends an empty
        // name.
        fragment.viewModelMenuList.unLockMenuPermission(fragment.questionMenuResult!!.id, fragment.index, platform?.name
                ?: "")
    }

    override fun onError(platform: Platform?, action: Int, throwable: Throwable?) {
        fragment.context?.let {
            android.os.Handler(android.os.Looper.getMainLooper()).post { ShareFailHandler(it) }
        }
    }
}
