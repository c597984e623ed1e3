package app.exam.coroutine

import app.exam.repository.ExamOnlineMockRepository
import com.zallerel.hdf.exam.viewmodel.ExamPastViewModel

/**
 * Every call builds a new ExamOnlineMockRepository and passes it through setRepository.
 */
class PastRepositoryFactory(val viewModel: ExamPastViewModel) : () -> ExamOnlineMockRepository {
    override fun invoke(): ExamOnlineMockRepository {
        return viewModel.setRepository(ExamOnlineMockRepository())
    }
}
