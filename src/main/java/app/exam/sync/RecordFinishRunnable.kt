/*
 * Runs 3000 ms after a finish result from RecordSyncObserver. When the view still exists, it hides
 * the record progress bar and the group, then zeroes the bar's progress.
 */
package app.exam.sync

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.zallerel.hdf.exam.R

/**
 * 记录完成动作 🎉
 *
 * 处理同步完成后的延迟执行逻辑，
 * 重置进度条和隐藏UI元素。
 */
class RecordFinishRunnable(private val parent: RecordSyncObserver) : Runnable {

    /**
     * 执行完成动作
     */
    override fun run() {
        // 视图已销毁时不再处理
        if (parent.fragment.view?.findViewById<LinearLayout>(R.id.groupRecordSync) != null) {
            // Unlike the normal and error runnables, this one also sets the progress bar itself to
            // GONE.
            parent.fragment.view!!.findViewById<ProgressBar>(R.id.viewRecordProgress).visibility = View.GONE
            parent.fragment.view!!.findViewById<LinearLayout>(R.id.groupRecordSync).visibility = View.GONE
            parent.fragment.view!!.findViewById<ProgressBar>(R.id.viewRecordProgress).progress = 0
        }
    }
}
