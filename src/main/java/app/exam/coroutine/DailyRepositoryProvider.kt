/*
 * Gives a new ExamAnalysisRepository to the daily view model's setRepository and returns that
 * call's result.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamDailyViewModel

import app.exam.repository.ExamAnalysisRepository

internal class DailyRepositoryProvider(private val viewModel: ExamDailyViewModel) :
    Function0<ExamAnalysisRepository> {
    override fun invoke(): ExamAnalysisRepository {
        return viewModel.setRepository(ExamAnalysisRepository())
    }
}
