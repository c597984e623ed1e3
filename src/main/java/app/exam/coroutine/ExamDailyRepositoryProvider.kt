/*
 * Supplies the repository by creating a new ExamAnalysisRepository, passing it to the view model's
 * setRepository and returning whatever that call returns.
 */
package app.exam.coroutine

import app.exam.repository.ExamAnalysisRepository
import com.zallerel.hdf.exam.viewmodel.ExamDailyResultViewModel

class ExamDailyRepositoryProvider(private val viewModel: ExamDailyResultViewModel): () -> ExamAnalysisRepository {
    override fun invoke(): ExamAnalysisRepository {
        return viewModel.setRepository(ExamAnalysisRepository())
    }
}
