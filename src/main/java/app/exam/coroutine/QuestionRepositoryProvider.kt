/*
 * Creates a QuestionRepository, passes it to the question view model's setRepository and returns
 * that call's result.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamQuestionViewModel

import exam.repository.QuestionRepository

internal class QuestionRepositoryProvider(private val viewModel: ExamQuestionViewModel) :
    Function0<QuestionRepository> {
    override fun invoke(): QuestionRepository {
        return viewModel.setRepository(QuestionRepository())
    }
}
