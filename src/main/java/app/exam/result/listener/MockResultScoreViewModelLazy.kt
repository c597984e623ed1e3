/*
 * A no-argument factory that returns the ExamResultViewModelV2 obtained from the mock result
 * activity's setViewModel, calling it again on every invoke().
 */
package app.exam.result.listener

import com.zallerel.hdf.exam.ui_new.result.MockResultAct
import com.zallerel.hdf.exam.viewmodel.ExamResultViewModelV2

class MockResultScoreViewModelLazy(private val activity: MockResultAct): () -> ExamResultViewModelV2 {

    override fun invoke(): ExamResultViewModelV2 =
            activity.setViewModel(ExamResultViewModelV2::class.java)
}
