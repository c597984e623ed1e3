/*
 * Drives the question-sync panel from a LiveData of version info. A null value resets viewProgress
 * to 0, hides groupQuestionSync and posts false to the fragment's syncing LiveData. A non-null
 * value is handed to the fragment, which binds it and then shows the panel.
 */
package app.exam.sync

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.entity.QuestionVersionSync
import com.zallerel.hdf.exam.ui_new.index.sync.ExamSyncFrag

/**
 * 题目同步状态观察者 🌟
 *
 * 监听题目同步状态的变化，
 * 并更新UI反映当前同步进度和状态。
 */
class QuestionSyncObserver(private val fragment: ExamSyncFrag) : Observer<QuestionVersionSync> {

    /**
     * 处理题目同步状态变化 - 更新UI
     *
     * @param questionVersionSync 题目版本和同步信息
     */
    override fun onChanged(questionVersionSync: QuestionVersionSync?) {
        if (questionVersionSync == null) {
            fragment.view!!.findViewById<ProgressBar>(R.id.viewProgress).progress = 0
            fragment.view!!.findViewById<LinearLayout>(R.id.groupQuestionSync).visibility = View.GONE
            // The ?. skips the post when getSyncingLiveData returns null.
            fragment.getSyncingLiveData()?.postValue(false)
        } else {
            fragment.bindQuestionSync(questionVersionSync!!)
            fragment.showQuestionSync()
        }
    }
}
