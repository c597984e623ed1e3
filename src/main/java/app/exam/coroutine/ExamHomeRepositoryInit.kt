/*
 * Gives the exam home view model a new QuestionRepository on each call and returns whatever
 * setRepository returns.
 */
package app.exam.coroutine

import exam.repository.QuestionRepository
import com.zallerel.hdf.exam.viewmodel.ExamHomeViewModel

class ExamHomeRepositoryInit(private val viewModel: ExamHomeViewModel) :
    () -> QuestionRepository {
    override fun invoke(): QuestionRepository {
        return viewModel.setRepository(QuestionRepository())
    }
}
