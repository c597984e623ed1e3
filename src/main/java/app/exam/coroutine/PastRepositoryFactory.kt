package app.exam.coroutine

import app.exam.repository.OnlineMockRepository
import com.zallerel.hdf.exam.viewmodel.ExamPastViewModel

/**
 * Every call builds a new OnlineMockRepository and passes it through setRepository.
 */
class PastRepositoryFactory(val viewModel: ExamPastViewModel) : () -> OnlineMockRepository {
    override fun invoke(): OnlineMockRepository {
        return viewModel.setRepository(OnlineMockRepository())
    }
}
