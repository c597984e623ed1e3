/*
 * Shows an error message on the exam index screen: it stops the refresh spinner, reveals the empty
 * layout with the message text, and also toasts it.
 */
package exam.index.listener

import android.view.View.VISIBLE
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.torlaro.module_arch.extend.toast
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.ui_new.exam.ExamIndexAct

/**
 * Desc: 接收错误信息
 */
class EmptyMessageObserver(private val activity: ExamIndexAct) : Observer<String> {

    override fun onChanged(t: String) {
        // The ?. lets this run when no swipe layout is found. The empty layout and text view below
        // must exist, or the calls throw.
        activity.findViewById<SwipeRefreshLayout>(R.id.viewSwipeLayout)?.isRefreshing = false
        activity.findViewById<LinearLayout>(R.id.viewEmptyLayout).visibility = VISIBLE
        activity.findViewById<TextView>(R.id.viewTvEmptyMessage).text = t
        activity.toast(t)
    }
}
