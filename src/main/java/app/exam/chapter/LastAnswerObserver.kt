/*
 * Shows or hides the last-answer banner as the observed sheet changes, clearing lastAnswerChapter
 * before each update.
 */
package app.exam.chapter

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import com.zallerel.hdf.exam.ui_new.list.ExamChapterListFrag

class LastAnswerObserver(private val fragment: ExamChapterListFrag) : Observer<QuestionAnswerSheet?> {
    override fun onChanged(it: QuestionAnswerSheet?) {
        // Cleared first, so that after a null sheet ContinueAnswerListener finds null and shows a
        // toast instead of resuming a stale chapter.
        fragment.lastAnswerChapter = null
        if (it != null) {
            //获取到数据
            fragment.view!!.findViewById<LinearLayout>(R.id.viewLayoutLastAnswer).visibility = View.VISIBLE
            fragment.setLastAnswerData(it)
        } else {
            fragment.view!!.findViewById<LinearLayout>(R.id.viewLayoutLastAnswer).visibility = View.GONE

        }
    }

}
