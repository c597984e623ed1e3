/*
 * Gives the question-detail view model its repository. Each invoke builds a new
 * exam.repository.QuestionRepository and returns setRepository's result.
 */
package app.exam.coroutine

import exam.repository.QuestionRepository
import com.zallerel.hdf.exam.viewmodel.ExamQuestionDetailViewModel

class QuestionDetailRepositoryFactory(val viewModel: ExamQuestionDetailViewModel) : () -> exam.repository.QuestionRepository {
    override fun invoke(): QuestionRepository {
        return viewModel.setRepository(exam.repository.QuestionRepository())
    }
}
