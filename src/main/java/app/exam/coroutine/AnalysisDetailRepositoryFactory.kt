/*
 * Each call creates a new ExamPaperRepository, passes it to the view model's setRepository and
 * returns what that call returns.
 */
package app.exam.coroutine

import app.exam.repository.ExamPaperRepository
import com.zallerel.hdf.exam.viewmodel.ExamPaperAnalysisDetailViewModel

class AnalysisDetailRepositoryFactory(private val viewModel: ExamPaperAnalysisDetailViewModel) : () -> ExamPaperRepository {
    override fun invoke(): ExamPaperRepository {
        return viewModel.setRepository(ExamPaperRepository())
    }
}
