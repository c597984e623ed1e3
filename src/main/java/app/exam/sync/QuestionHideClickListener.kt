/*
 * Hides the question-sync group when clicked, reaching the fragment through the SyncStateObserver
 * it is given.
 */
package app.exam.sync

import android.view.View
import android.widget.LinearLayout
import com.zallerel.hdf.exam.R

/**
 * 题目隐藏点击监听器 👆
 *
 * 处理用户点击隐藏题目同步控件的操作，
 * 将题目同步LinearLayout隐藏起来。
 */
class QuestionHideClickListener(private val parent: SyncStateObserver) : View.OnClickListener {

    /**
     * 处理隐藏点击事件
     *
     * @param v 被点击的视图
     */
    override fun onClick(v: View) {
         // Needs the fragment's view. If the view is gone, the !! throws.
         parent.fragment.view!!.findViewById<LinearLayout>(R.id.groupQuestionSync).visibility = View.GONE
    }
}
