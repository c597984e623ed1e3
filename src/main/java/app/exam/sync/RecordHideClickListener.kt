/*
 * Click handler that RecordSyncObserver attaches to the sync message text on a finish result. It
 * hides groupRecordSync at once, without waiting for the delayed runnable.
 */
package app.exam.sync

import android.view.View
import android.widget.LinearLayout
import com.zallerel.hdf.exam.R

/**
 * 记录隐藏点击监听器 👻
 *
 * 处理用户点击隐藏记录同步控件，
 * 将记录同步LinearLayout隐藏起来。
 */
class RecordHideClickListener(private val parent: RecordSyncObserver) : View.OnClickListener {

    /**
     * 处理隐藏点击事件
     *
     * @param v 被点击的视图
     */
    override fun onClick(v: View) {
        parent.fragment.view!!.findViewById<LinearLayout>(R.id.groupRecordSync).visibility = View.GONE
    }
}
