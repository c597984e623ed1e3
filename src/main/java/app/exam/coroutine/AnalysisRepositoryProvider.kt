/*
 * Each call creates a new ExamAnalysisRepository, installs it through the view model's
 * setRepository and returns that call's result.
 */
package app.exam.coroutine

import app.exam.repository.ExamAnalysisRepository
import com.zallerel.hdf.exam.viewmodel.ExamAnalysisViewModel

class AnalysisRepositoryProvider(private val viewModel: ExamAnalysisViewModel) :
    () -> ExamAnalysisRepository {
    override operator fun invoke() = viewModel.setRepository(ExamAnalysisRepository())
}
