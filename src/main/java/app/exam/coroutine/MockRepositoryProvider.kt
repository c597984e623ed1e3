/*
 * Supplies a new ExamRepository3 by handing it to the view model's setRepository and returning
 * what that call returns.
 */
package app.exam.coroutine

import app.exam.repository.ExamRepository3
import com.zallerel.hdf.exam.viewmodel.ExamMockViewModel

class MockRepositoryProvider(private val viewModel: ExamMockViewModel) : () -> ExamRepository3 {
    override fun invoke(): ExamRepository3 {
        return viewModel.setRepository(ExamRepository3())
    }
}
