/*
 * A no-argument factory that obtains the ExamResultViewModelV2 through the chapter result
 * activity's setViewModel; each invoke() calls setViewModel again.
 */
package app.exam.result.listener

import com.zallerel.hdf.exam.ui_new.result.ChapterResultAct
import com.zallerel.hdf.exam.viewmodel.ExamResultViewModelV2

class ChapterResultViewModelLazy(private val activity: ChapterResultAct): () -> ExamResultViewModelV2 {

    override fun invoke(): ExamResultViewModelV2 =
            activity.setViewModel(ExamResultViewModelV2::class.java)
}
