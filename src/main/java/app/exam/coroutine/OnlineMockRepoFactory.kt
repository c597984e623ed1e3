package app.exam.coroutine

import app.exam.repository.ExamOnlineMockRepository
import com.zallerel.hdf.exam.viewmodel.ExamOnlineMockViewModel

class OnlineMockRepoFactory(private val viewModel: ExamOnlineMockViewModel) : () -> ExamOnlineMockRepository {
    /**
     * Creates an ExamOnlineMockRepository, registers it through setRepository, and returns the result.
     */
    override fun invoke(): ExamOnlineMockRepository = viewModel.setRepository(ExamOnlineMockRepository())
}
