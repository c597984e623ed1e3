package app.exam.coroutine

import app.exam.repository.ExamRepository
import com.zallerel.hdf.exam.viewmodel.ExamResultViewModelV2

/**
 * Each invoke creates a new ExamRepository and returns setRepository's result.
 */
class ResultRepositoryInit(private val viewModel: ExamResultViewModelV2) :
    () -> ExamRepository {
    override fun invoke(): ExamRepository {
        return viewModel.setRepository(ExamRepository())
    }

}
