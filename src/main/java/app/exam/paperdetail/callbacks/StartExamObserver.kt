/*
 * Unlocks the paper through the view model only when the value is true; false and null are
 * ignored.
 */
package app.exam.paperdetail.callbacks

import androidx.lifecycle.Observer

import com.zallerel.hdf.exam.ui_new.paper.detail.ExamPaperDetailAct

/**
 * 开始考试
 */
class StartExamObserver(private val activity: ExamPaperDetailAct) : Observer<Boolean> {

    override fun onChanged(t: Boolean?) {
        if (t == true) activity.getViewModel().unlock(activity.paperId)
    }

}
