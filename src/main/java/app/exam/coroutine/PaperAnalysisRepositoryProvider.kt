/*
 * Builds an ExamPaperRepository for the paper analysis view model, registers it with setRepository
 * and returns what that call gives back.
 */
package app.exam.coroutine

import app.exam.repository.ExamPaperRepository
import com.zallerel.hdf.exam.viewmodel.PaperAnalysisViewModel

class PaperAnalysisRepositoryProvider(private val viewModel: PaperAnalysisViewModel): () -> ExamPaperRepository {
    override fun invoke(): ExamPaperRepository {
        return viewModel.setRepository(ExamPaperRepository())
    }
}
