package app.exam.coroutine

import app.exam.repository.ExamAnswerRepository
import com.zallerel.hdf.exam.viewmodel.ExamResultViewModelV2

/**
 * Each invoke creates a new ExamAnswerRepository and returns setRepository's result.
 */
class ResultRepositoryInit(private val viewModel: ExamResultViewModelV2) :
    () -> ExamAnswerRepository {
    override fun invoke(): ExamAnswerRepository {
        return viewModel.setRepository(ExamAnswerRepository())
    }

}
