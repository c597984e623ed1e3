/*
 * Supplies the paper result activity's ExamResultViewModelV2 through setViewModel, cast to that
 * type.
 */
package app.exam.result.listener

import com.zallerel.hdf.exam.ui_new.result.PaperResultAct
import com.zallerel.hdf.exam.viewmodel.ExamResultViewModelV2

class PaperResultViewModelProvider(private val activity: PaperResultAct) : () -> ExamResultViewModelV2 {
    override fun invoke(): ExamResultViewModelV2 =
        (activity.setViewModel(ExamResultViewModelV2::class.java) as ExamResultViewModelV2)
}
