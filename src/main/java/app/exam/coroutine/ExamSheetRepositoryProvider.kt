/*
 * Each invoke builds a new ExamAnswerSheetRepository, passes it to the view model's setRepository
 * and returns that call's result.
 */
package app.exam.coroutine

import app.exam.repository.ExamAnswerSheetRepository
import com.zallerel.hdf.exam.viewmodel.ExamDailyResultViewModel

class ExamSheetRepositoryProvider(private val viewModel: ExamDailyResultViewModel) : () -> ExamAnswerSheetRepository {
    override fun invoke(): ExamAnswerSheetRepository = viewModel.setRepository(ExamAnswerSheetRepository())
}
