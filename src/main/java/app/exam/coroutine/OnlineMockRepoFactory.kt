package app.exam.coroutine

import app.exam.repository.OnlineMockRepository
import com.zallerel.hdf.exam.viewmodel.ExamOnlineMockViewModel

class OnlineMockRepoFactory(private val viewModel: ExamOnlineMockViewModel) : () -> OnlineMockRepository {
    /**
     * Creates an OnlineMockRepository, registers it through setRepository, and returns the result.
     */
    override fun invoke(): OnlineMockRepository = viewModel.setRepository(OnlineMockRepository())
}
