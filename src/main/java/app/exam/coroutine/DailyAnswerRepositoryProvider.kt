/*
 * Gives a new answer sheet repository to the daily view model's setRepository and returns whatever
 * that call gives back.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamDailyViewModel

import app.exam.repository.ExamAnswerSheetRepository

internal class DailyAnswerRepositoryProvider(private val viewModel: ExamDailyViewModel) :
    Function0<ExamAnswerSheetRepository> {
    override fun invoke(): ExamAnswerSheetRepository {
        return viewModel.setRepository(ExamAnswerSheetRepository())
    }
}
