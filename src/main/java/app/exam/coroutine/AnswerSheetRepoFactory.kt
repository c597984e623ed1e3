/*
 * Supplies an ExamAnswerSheetRepository on demand, each call creating a new one and returning
 * whatever the view model's setRepository gives back.
 */
package app.exam.coroutine

import app.exam.repository.ExamAnswerSheetRepository
import com.zallerel.hdf.exam.viewmodel.ExamOnlineMockViewModel

class AnswerSheetRepoFactory(private val viewModel: ExamOnlineMockViewModel) : () -> ExamAnswerSheetRepository {
    override fun invoke(): ExamAnswerSheetRepository = viewModel.setRepository(ExamAnswerSheetRepository())
}
