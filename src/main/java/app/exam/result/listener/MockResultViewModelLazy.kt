/*
 * A no-argument factory that fetches the ExamMockViewModel through the mock result activity's
 * setViewModel on every invoke().
 */
package app.exam.result.listener

import com.zallerel.hdf.exam.ui_new.result.MockResultAct
import com.zallerel.hdf.exam.viewmodel.ExamMockViewModel

class MockResultViewModelLazy(private val activity: MockResultAct): () -> ExamMockViewModel {

    override fun invoke(): ExamMockViewModel =
            activity.setViewModel(ExamMockViewModel::class.java)
}
