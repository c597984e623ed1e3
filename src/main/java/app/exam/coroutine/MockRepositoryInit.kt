/*
 * Factory function that creates a new ExamAnswerSheetRepository, sets it on the mock view model
 * and returns the value that setRepository gives back.
 */
package app.exam.coroutine

import app.exam.repository.ExamAnswerSheetRepository
import com.zallerel.hdf.exam.viewmodel.ExamMockViewModel

class MockRepositoryInit(
    private val viewModel: ExamMockViewModel
) : Function0<ExamAnswerSheetRepository> {

    override fun invoke(): ExamAnswerSheetRepository {
        return viewModel.setRepository(ExamAnswerSheetRepository())
    }
}
