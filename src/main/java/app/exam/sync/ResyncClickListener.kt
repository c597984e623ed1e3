/*
 * Restarts the question download via syncViewModel.syncQuestionRecord, resets the status text to
 * its preparing message, and hides the re-sync button, which SyncStateCallback shows after a
 * failed download.
 */
package app.exam.sync

import android.view.View
import android.widget.TextView
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.ui_new.index.sync.ExamSyncFrag

/**
 * 重新同步点击监听器 📣
 *
 * 处理用户点击重新同步按钮，
 * 触发重新下载题目文件的操作。
 */
class ResyncClickListener(private val fragment: ExamSyncFrag) : View.OnClickListener {

    /**
     * 处理重新同步点击事件
     *
     * @param v 被点击的视图
     */
    override fun onClick(v: View) {
        fragment.syncViewModel.syncQuestionRecord()
        fragment.view!!.findViewById<TextView>(R.id.viewTvSync).text = "准备开始下载"
        fragment.view!!.findViewById<TextView>(R.id.viewTvReSync).visibility = View.GONE
    }
}
