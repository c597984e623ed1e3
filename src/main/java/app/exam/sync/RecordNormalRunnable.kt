/*
 * Posted with a 1000 ms delay after a normal record-sync result. If the fragment's view and its
 * groupRecordSync still exist, it hides that group and resets viewRecordProgress to 0.
 */
package app.exam.sync

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.zallerel.hdf.exam.R

/**
 * 记录正常完成动作 ✅
 *
 * 处理正常完成同步后的延迟执行逻辑，
 * 重置进度条和隐藏UI元素。
 */
class RecordNormalRunnable(private val parent: RecordSyncObserver) : Runnable {

    /**
     * 执行正常完成处理动作
     */
    override fun run() {
        // 视图已销毁时不再处理
        if (parent.fragment.view?.findViewById<LinearLayout>(R.id.groupRecordSync) != null) {
            parent.fragment.view!!.findViewById<LinearLayout>(R.id.groupRecordSync).visibility = View.GONE
            parent.fragment.view!!.findViewById<ProgressBar>(R.id.viewRecordProgress).progress = 0
        }
    }
}
