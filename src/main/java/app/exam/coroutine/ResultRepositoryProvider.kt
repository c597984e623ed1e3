/*
 * Supplies a new QuestionRepository through the result view model's setRepository and returns what
 * that call returns.
 */
package app.exam.coroutine

import exam.repository.QuestionRepository
import com.zallerel.hdf.exam.viewmodel.ExamResultViewModel

class ResultRepositoryProvider(private val viewModel: ExamResultViewModel) : () -> QuestionRepository {
    override fun invoke(): QuestionRepository {
        return viewModel.setRepository(QuestionRepository())
    }

}
