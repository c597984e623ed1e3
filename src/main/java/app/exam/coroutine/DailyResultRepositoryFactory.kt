/*
 * Gives the daily-result view model its repository. Each invoke builds a new
 * ExamAnswerSheetRepository and returns what setRepository hands back.
 */
package app.exam.coroutine

import app.exam.repository.ExamAnswerSheetRepository
import com.zallerel.hdf.exam.viewmodel.ExamDailyResultViewModel

class DailyResultRepositoryFactory(val viewModel: ExamDailyResultViewModel) : () -> ExamAnswerSheetRepository {
    override fun invoke(): ExamAnswerSheetRepository {
        return viewModel.setRepository(ExamAnswerSheetRepository())
    }
}
