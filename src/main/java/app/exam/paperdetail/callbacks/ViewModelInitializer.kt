/*
 * Supplies the screen's view model as a function: each invocation passes the
 * ExamPaperDetailViewModel class to the activity's setViewModel and returns its result.
 */
package app.exam.paperdetail.callbacks

import com.zallerel.hdf.exam.ui_new.paper.detail.ExamPaperDetailAct
import com.zallerel.hdf.exam.viewmodel.ExamPaperDetailViewModel

/**
 * VM初始化回调
 */
class ViewModelInitializer(private val activity: ExamPaperDetailAct) : () -> ExamPaperDetailViewModel {

    override fun invoke(): ExamPaperDetailViewModel {
        return activity.setViewModel(ExamPaperDetailViewModel::class.java)
    }

}
