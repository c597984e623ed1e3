/*
 * Supplies the activity's ExamMockViewModel on demand by calling setViewModel with that class on
 * each invocation.
 */
package exam.mock.listeners

import com.zallerel.hdf.exam.ui_new.mock.MockAct
import com.zallerel.hdf.exam.viewmodel.ExamMockViewModel

class MockViewModelLambda(val activity: MockAct) : ()->ExamMockViewModel {
    override fun invoke() = activity.setViewModel(ExamMockViewModel::class.java)
}
