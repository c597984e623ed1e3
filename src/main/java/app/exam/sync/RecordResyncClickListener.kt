/*
 * Restarts record syncing through the fragment's resyncRecord and hides the record re-sync button.
 * RecordSyncObserver shows that button again only for an error result.
 */
package app.exam.sync

import android.view.View
import android.widget.TextView
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.ui_new.index.sync.ExamSyncFrag

/**
 * 记录重新同步点击监听器 🔄
 *
 * 处理用户点击记录重新同步按钮，
 * 触发重新同步记录的操作。
 */
class RecordResyncClickListener(private val fragment: ExamSyncFrag) : View.OnClickListener {

    /**
     * 处理重新同步点击事件
     *
     * @param v 被点击的视图
     */
    override fun onClick(v: View) {
        fragment.resyncRecord()
        fragment.view!!.findViewById<TextView>(R.id.viewTvRecordReSync).visibility = View.GONE
    }
}
